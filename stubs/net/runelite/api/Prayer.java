// Stand-in for the game client's prayers: the ones the plug-in names.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer
{
	/**
	 * Only some of RuneLite's prayers.
	 */
	RAPID_HEAL, PROTECT_FROM_MELEE,
	BURST_OF_STRENGTH, CLARITY_OF_THOUGHT, SHARP_EYE, MYSTIC_WILL,
	SUPERHUMAN_STRENGTH, IMPROVED_REFLEXES, HAWK_EYE, MYSTIC_LORE,
	ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES, EAGLE_EYE, MYSTIC_MIGHT,
	CHIVALRY, PIETY, RIGOUR, AUGURY;

	public WidgetInfo getWidgetInfo()
	{
		return new WidgetInfo(this);
	}
}
