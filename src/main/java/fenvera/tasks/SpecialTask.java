package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

// Turns the special attack that SpecialAttackTask turned on off again once the power surge is over,
// so the gear swapped back in does not spend it.
@TaskDesc(name = "Special Attack Off", priority = 49)
public class SpecialTask extends Task
{
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public SpecialTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (config.powerSurge() == false) return false;

		if (client.isInInstancedRegion() == false) return false;

		if (fenveRa.isActive() || Combat.isSpecEnabled() == false) return false;

		Combat.toggleSpec();
		return true;
	}
}
