// Stand-in for the client's widget finder: the world's widgets, and a widget for each prayer.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets
{
	public static Widget get(int group, int child)
	{
		return Static.getClient().widgets.get(group + "." + child);
	}

	public static Widget get(int group, int child, int index)
	{
		return Static.getClient().widgets.get(group + "." + child + "." + index);
	}

	public static Widget get(WidgetInfo info)
	{
		return new Widget(info.prayer().name(), info.prayer());
	}
}
