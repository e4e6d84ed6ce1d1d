// Stand-in for the client's object finder.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
	/**
	 * The first listed counts as nearest.
	 */
	public static TileObject getNearest(String... names)
	{
		return Static.getClient().objects.stream()
			.filter(object -> Arrays.asList(names).contains(object.getName())).findFirst().orElse(null);
	}
}
