// Stand-in for the client's prayer API, over the world's active prayers.
package net.unethicalite.api.widgets;

import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static boolean isEnabled(Prayer prayer)
	{
		return Static.getClient().prayers.contains(prayer);
	}

	public static boolean anyActive()
	{
		return !Static.getClient().prayers.isEmpty();
	}

	public static void disableAll()
	{
		Client client = Static.getClient();
		client.prayers.forEach(prayer -> client.act("Prayer " + prayer, "off"));
		client.prayers.clear();
	}

	// the given prayers are the ones active over the tick
	public static void flick(List<Prayer> prayers, boolean perfect)
	{
		Client client = Static.getClient();
		client.prayers.clear();
		client.prayers.addAll(prayers);
		client.prayers.forEach(prayer -> client.act("Prayer " + prayer, perfect ? "perfect flick" : "flick"));
	}
}
