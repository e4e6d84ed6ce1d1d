// Stand-in for the client's gear API: swapping to a setup wears its items.
package net.unethicalite.api.game;

import java.util.Arrays;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Gear
{
	// returns whether any item of the setup had to be put on
	public static boolean swapTo(int... ids)
	{
		Client client = Static.getClient();
		boolean swapped = false;
		for (int id : ids)
		{
			if (id > 0 && Arrays.stream(client.worn).noneMatch(worn -> worn == id))
			{
				client.act("Gear " + id, "wear");
				swapped = true;
			}
		}
		if (swapped)
		{
			client.worn = ids.clone();
		}
		return swapped;
	}
}
