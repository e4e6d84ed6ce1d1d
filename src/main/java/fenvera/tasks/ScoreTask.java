/*
 * Each tick this reads the reward-point varp and prints the total, with the gain since the first
 * reading, only when the total differs from the last one printed. It always returns false.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Vars;

// Reports the reward points, and those gained since the first tick, whenever they change.
@TaskDesc(name = "Counting Points", priority = 1)
public class ScoreTask extends Task
{
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig config;
	private final Client client;
	/**
	 * A value of -1 marks that nothing has been read yet. For lastPoints it also makes the first
	 * tick print, for example 1000 (+0).
	 */
	private int startPoints = -1;
	private int lastPoints = -1;

	@Inject
	public ScoreTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		int points = Vars.getVarp(GearConstants.POINTS_VARP);
		if (startPoints < 0) startPoints = points;

		if (points != lastPoints)
		{
			lastPoints = points;
			// With a start of 1000 and a current total of 2500, this prints 2500 (+1500).
			System.out.println(points + " (+" + (points - startPoints) + ")");
		}
		return false;
	}
}
