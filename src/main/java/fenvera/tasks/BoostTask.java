/*
 * Each tick, while outside an instanced region and with the rewards shop widget visible, this buys
 * at most one potion dose by clicking its widget. Overload is checked first, so absorption is
 * bought only once the overload target is covered. Stored doses come from varbits, carried doses
 * from the plug-in, and targets from the config.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Widgets;

// Stores the boost potions: in the open rewards shop, buys a dose of overload, then of absorption, until the stored
// and carried doses cover their targets, as BuyHerbBoxes waits for.
@TaskDesc(name = "Storing Potions", priority = 140, blocking = true)
public class BoostTask extends Task
{
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public BoostTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (client.isInInstancedRegion()) return false;

		Widget shop = Widgets.get(GearConstants.REWARDS_WIDGET_GROUP, GearConstants.REWARDS_WIDGET_CHILD, GearConstants.REWARDS_WIDGET_INDEX);
		if (shop == null || !shop.isVisible()) return false;

		Widget potion;
		// The stored and carried doses must reach the target, and equal counts as covered. With 1
		// stored, none carried and a target of 2, 1 < 2 picks the overload widget.
		if (client.getVarbitValue(GearConstants.OVERLOAD_VARBIT) + fenveRa.calculatePotionDoses() < config.overload())
		{
			potion = Widgets.get(GearConstants.REWARDS_WIDGET_GROUP, GearConstants.POTION_WIDGET_CHILD, GearConstants.OVERLOAD_WIDGET_INDEX);
		}
		else if (client.getVarbitValue(GearConstants.ABSORPTION_VARBIT) + fenveRa.calculateRestoreDoses() < config.absorption())
		{
			potion = Widgets.get(GearConstants.REWARDS_WIDGET_GROUP, GearConstants.POTION_WIDGET_CHILD, GearConstants.ABSORPTION_WIDGET_INDEX);
		}
		else
		{
			return false;
		}

		// The shop can be open while this potion's widget is absent, and then nothing is clicked.
		if (potion == null) return false;

		WidgetPackets.widgetFirstOption(potion);
		// True reports that a purchase click was sent this tick.
		return true;
	}
}
