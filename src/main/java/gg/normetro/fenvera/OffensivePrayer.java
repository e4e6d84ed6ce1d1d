/*
 * Lists the offensive prayers that the config can choose for flicking.
 */
package gg.normetro.fenvera;

import net.runelite.api.Prayer;

public enum OffensivePrayer
{
	BURST_OF_STRENGTH, CLARITY_OF_THOUGHT, SHARP_EYE, MYSTIC_WILL,
	SUPERHUMAN_STRENGTH, IMPROVED_REFLEXES, HAWK_EYE, MYSTIC_LORE,
	ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES, EAGLE_EYE, MYSTIC_MIGHT,
	CHIVALRY, PIETY, RIGOUR, AUGURY;

	public Prayer getPrayer()
	{
		// This looks the prayer up by the constant's own name, so every constant must match a
		// Prayer name exactly, or valueOf throws.
		return Prayer.valueOf(name());
	}
}
