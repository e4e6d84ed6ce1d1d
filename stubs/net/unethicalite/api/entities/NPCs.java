// Stand-in for the client's NPC finder.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	/**
	 * Takes list order as nearness.
	 */
	public static NPC getNearest(String... names)
	{
		return Static.getClient().npcs.stream()
			.filter(npc -> Arrays.asList(names).contains(npc.getName())).findFirst().orElse(null);
	}
}
