/*
 * Switches the melee attack style away from one whose trained skills are all at 99, picking a
 * style that trains a combat skill still below 99. It carries the highest possible int priority
 * and returns true only when it selected a new style.
 */
package fenvera.tasks;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.api.combat.CombatOption;
import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(name = "Switching style", priority = Integer.MAX_VALUE)
public class SwitchStyleTask extends Task {

	private final SquireFenveRa fenveRa;
	private final Client client;
	private final SquireFenveRaConfig config;

	@Inject
	public SwitchStyleTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client) {
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run() {
		if (config.switchAttackStyle() == false) return false;

		if (Combat.getCurrentWeaponStyle() != WeaponStyle.MELEE) return false;

		final CombatOption current = CombatOptions.getCurrent();

		if (current == null) return false;

		// Get the combat XP for the attack style
		final Skill[] combatXP = current.getCombatXP();

		for (Skill skill : combatXP) {
			// If a skill trained by the current style is below 99, we don't need to switch
			if (Skills.getLevel(skill) < 99) return false;
		}

		List<CombatOption> newAttackStyle = new ArrayList<>();

		// Each skill below 99 that has matching styles overwrites the list, so the last one in
		// attack, strength, defence order wins; with attack 99, strength 80 and defence 70, a
		// defence style is chosen.
		for (Skill skill : new Skill[]{Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE}) {
			if (Skills.getLevel(skill) < 99) {
				final List<CombatOption> styles = CombatOptions.getByCombatXP(new Skill[]{skill});
				if (styles.isEmpty() == false) {
					newAttackStyle = styles;
				}
			}
		}

		if (newAttackStyle.isEmpty()) return false;

		// Only the first option in the chosen list is selected.
		newAttackStyle.get(0).select();
		return true;
	}

}
