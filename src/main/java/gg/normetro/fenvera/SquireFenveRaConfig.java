/*
 * Declares the plug-in's settings in a single config group. Every default leaves its feature off:
 * the switches are false, the dose targets are 0, no offensive prayer is chosen and the gear box
 * is empty. Tasks read these values each time they run, so a change takes effect on the next run.
 */
package gg.normetro.fenvera;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("squirefenvera")
public interface SquireFenveRaConfig extends Config
{
	/**
	 * The tests show herb boxes are bought only once the stored doses reach both targets and
	 * enough points and free slots are available.
	 */
	@ConfigItem(keyName = "herbBox", name = "Buy herb boxes",
		description = "Spend reward points on herb boxes once the stored and carried potions cover their targets")
	default boolean herbBox()
	{
		return false;
	}

	/**
	 * A nonzero target also lets the overload-drinking task act in the dream. The tests show it
	 * drinks at 51 hitpoints but not at 50.
	 */
	@ConfigItem(keyName = "overload", name = "Overload doses",
		description = "Overload doses to keep stored and carried; 0 drinks no overloads in the dream")
	default int overload()
	{
		return 0;
	}

	@ConfigItem(keyName = "absorption", name = "Absorption doses",
		description = "Absorption doses to keep stored and carried; 0 drinks no absorptions in the dream")
	default int absorption()
	{
		return 0;
	}

	@ConfigItem(keyName = "usePrayer", name = "Flick prayers", description = "Flick the chosen prayers in the dream")
	default boolean usePrayer()
	{
		return false;
	}

	@ConfigItem(keyName = "offensivePrayer", name = "Offensive prayer", description = "The offensive prayer to flick, if any")
	default OffensivePrayer offensivePrayer()
	{
		// Null means no offensive prayer is chosen. The flick task then turns off a prayer left
		// on, as the tests show with Piety.
		return null;
	}

	@ConfigItem(keyName = "protectFromMelee", name = "Protect from melee", description = "Flick protect from melee too")
	default boolean protectFromMelee()
	{
		return false;
	}

	@ConfigItem(keyName = "perfectFlick", name = "Perfect flick", description = "Flick on the exact tick")
	default boolean perfectFlick()
	{
		return false;
	}

	@ConfigItem(keyName = "powerSurge", name = "Power surge",
		description = "Pick up power-ups, and spend power surges on special attacks in the special attack gear")
	default boolean powerSurge()
	{
		return false;
	}

	@ConfigItem(keyName = "specGear", name = "Special attack gear", description = "The gear setup worn during a power surge")
	default ConfigStorageBox<EquipmentSetup> specGear()
	{
		return new ConfigStorageBox<>("");
	}

	@ConfigItem(keyName = "switchAttackStyle", name = "Switch attack style",
		description = "Leave a melee attack style once all the skills it trains are 99")
	default boolean switchAttackStyle()
	{
		return false;
	}
}
