// Stand-in for the client's skills API: a level is 1 until set, a boosted level is the level until set.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		return Static.getClient().levels.getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Static.getClient().boostedLevels.getOrDefault(skill, getLevel(skill));
	}
}
