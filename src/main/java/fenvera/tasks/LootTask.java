/*
 * Each tick, outside an instanced region, this waits until a dream is set up and its accept widget
 * is visible. It then clicks that widget's first option and returns true.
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

// Enters the dream that StartDream set up, where the points are earned: accepts it once its accept button shows.
@TaskDesc(name = "Entering Dream", priority = 90)
public class LootTask extends Task
{
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public LootTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (client.isInInstancedRegion()) return false;

		// A zero varbit means no dream is set up, so a visible accept widget is not clicked.
		if (client.getVarbitValue(GearConstants.DREAM_STATE_VARBIT) == 0) return false;

		Widget accept = Widgets.get(GearConstants.DREAM_WIDGET_GROUP, GearConstants.DREAM_ACCEPT_WIDGET_CHILD);
		// A hidden accept widget keeps this waiting until it becomes visible.
		if (accept == null || !accept.isVisible()) return false;

		WidgetPackets.widgetFirstOption(accept);
		return true;
	}
}
