/*
 * Each tick this reads every skill's level and stores it in a map. It prints the skill and its new
 * level whenever the level has risen since the previous tick, and it always returns false.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

// Reports each level gained since the first tick, which SwitchStyleTask waits on.
@TaskDesc(name = "Tracking Stats", priority = 1)
public class StatsTask extends Task
{
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig config;
	private final Client client;
	private final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);

	@Inject
	public StatsTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		for (Skill skill : Skill.values())
		{
			int level = Skills.getLevel(skill);
			// put returns the level stored on the previous tick. On the first tick it returns
			// null, so that tick only records levels and prints nothing.
			Integer before = levels.put(skill, level);
			// Only a rise prints, and a drop just updates the map. A rise of Strength to 2 prints
			// STRENGTH 2.
			if (before != null && before < level)
			{
				System.out.println(skill + " " + level);
			}
		}
		return false;
	}
}
