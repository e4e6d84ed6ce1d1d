// Stand-in for the game client's widget address: here, the widget of a prayer.
package net.runelite.api.widgets;

import net.runelite.api.Prayer;

/**
 * A record here; RuneLite's WidgetInfo is an enum.
 */
public record WidgetInfo(Prayer prayer)
{
}
