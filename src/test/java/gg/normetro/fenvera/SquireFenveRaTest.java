/*
 * Checks the plug-in's own lifecycle and event handling. It covers recording the worn gear, adding
 * and removing the overlay and the helper, the info box rows, the chat messages that reset state,
 * and the config change that clears the active prayers.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenvera.tasks.EquipmentSetupProvider;
import gg.normetro.fenvera.overlay.NMZInfoBox;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class SquireFenveRaTest extends WorldTest
{
	@Test
	void startRecordsWornGearAndStopRemovesOverlayAndHelper()
	{
		// Slots of -1 and 0 are not recorded, so only 4151 and 1163 remain, in order.
		world.worn = new int[]{4151, -1, 0, 1163};
		start();
		OverlayManager overlays = injector.getInstance(OverlayManager.class);
		EventBus eventBus = injector.getInstance(EventBus.class);
		EquipmentSetupProvider helper = injector.getInstance(EquipmentSetupProvider.class);

		assertArrayEquals(new int[]{4151, 1163}, plugin.getIds());
		assertEquals(List.of(injector.getInstance(NMZInfoBox.class)), overlays.getOverlays());
		assertTrue(eventBus.isRegistered(helper));

		// Shutting down must undo what startUp did: the overlay is removed and the helper is
		// unregistered.
		plugin.shutDown();
		assertTrue(overlays.getOverlays().isEmpty());
		assertFalse(eventBus.isRegistered(helper));
	}

	@Test
	void overlayDrawsItsRowsWithRuntimeAndCurrentTaskUnlessPaintIsDisabled()
	{
		// Being instanced with Prayer at 22 gives a task that acts on the first tick, which fills
		// the current-task row.
		world.instanced = true;
		world.levels.put(Skill.PRAYER, 22);
		start();
		NMZInfoBox infoBox = injector.getInstance(NMZInfoBox.class);
		BufferedImage image = new BufferedImage(213, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		// Rows are one font height tall, and the panel's size is checked against this height.
		int row = graphics.getFontMetrics().getHeight();

		// title (its text is hidden), runtime and current task, inside a border of 10
		assertEquals(new Dimension(213, 20 + 3 * row), infoBox.render(graphics));
		assertTrue(inked(image, 10 + row, 10 + 2 * row));
		// Before any tick no task has run, so the current-task row stays blank.
		assertFalse(inked(image, 10 + 2 * row, 10 + 3 * row));

		tick();
		infoBox.render(graphics);
		assertTrue(inked(image, 10 + 2 * row, 10 + 3 * row));

		plugin.setPaintDisabled(true);
		BufferedImage blank = new BufferedImage(213, 100, BufferedImage.TYPE_INT_RGB);
		// With paint disabled, render returns null and the image stays a single colour.
		assertNull(infoBox.render(blank.createGraphics()));
		assertFalse(inked(blank, 0, 100));
	}

	/**
	 * Reports whether any pixel in rows top up to bottom differs from the first pixel of the top
	 * row, which serves as the background colour.
	 */
	private static boolean inked(BufferedImage image, int top, int bottom)
	{
		for (int y = top; y < bottom; y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				if (image.getRGB(x, y) != image.getRGB(0, top))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void gameSpamAndWelcomeMessagesResetStateAndRereadGearOtherMessagesDoNot()
	{
		start();
		EventBus eventBus = injector.getInstance(EventBus.class);
		// Each of these three types must clear the active flag and reread the worn gear.
		for (ChatMessageType type : List.of(ChatMessageType.GAMEMESSAGE, ChatMessageType.SPAM, ChatMessageType.WELCOME))
		{
			plugin.setActive(true);
			// Giving each type its own item id proves the gear was reread; the -1 slot is dropped.
			world.worn = new int[]{type.ordinal() + 1, -1};
			eventBus.post(new ChatMessage(type, "message"));
			assertFalse(plugin.isActive());
			assertArrayEquals(new int[]{type.ordinal() + 1}, plugin.getIds());
		}

		plugin.setActive(true);
		world.worn = new int[]{99};
		// Public chat changes nothing, so the ids are still those read after the welcome message.
		eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "message"));
		assertTrue(plugin.isActive());
		assertArrayEquals(new int[]{ChatMessageType.WELCOME.ordinal() + 1}, plugin.getIds());
	}

	@Test
	void configChangeClearsActivePrayers()
	{
		start();
		// Any config change must empty the set, and usePrayer is used here only as an example.
		plugin.getActivePrayers().add(Prayer.PIETY);
		set("usePrayer", true);
		assertTrue(plugin.getActivePrayers().isEmpty());
	}
}
