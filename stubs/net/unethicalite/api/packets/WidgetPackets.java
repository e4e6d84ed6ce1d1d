// Stand-in for the client's widget clicks: a prayer's widget toggles the prayer.
package net.unethicalite.api.packets;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets
{
	public static void widgetFirstOption(Widget widget)
	{
		Client client = Static.getClient();
		Prayer prayer = widget.getPrayer();
		// Toggles the prayer state at once rather than sending a click.
		if (prayer == null)
		{
			widget.interact("first option");
		}
		else if (client.prayers.remove(prayer))
		{
			client.act("Prayer " + prayer, "off");
		}
		else
		{
			client.prayers.add(prayer);
			client.act("Prayer " + prayer, "on");
		}
	}
}
