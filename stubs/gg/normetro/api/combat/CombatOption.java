// Stand-in for the client framework's melee attack styles, each with the skills it trains.
package gg.normetro.api.combat;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public enum CombatOption
{
	ACCURATE(Skill.ATTACK),
	AGGRESSIVE(Skill.STRENGTH),
	DEFENSIVE(Skill.DEFENCE),
	CONTROLLED(Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE);

	private final Skill[] combatXP;

	CombatOption(Skill... combatXP)
	{
		this.combatXP = combatXP;
	}

	public Skill[] getCombatXP()
	{
		return combatXP.clone();
	}

	public void select()
	{
		Client client = Static.getClient();
		client.combatOption = this;
		client.act("Combat style " + name(), "select");
	}
}
