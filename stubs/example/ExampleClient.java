// Stand-in for the game client's part in running the plug-in, and the example start: it sets up a small world in
// the dream, loads and starts the plug-in as the client does, runs a few ticks, posts a chat message, renders the
// overlay to target/overlay.png, prints the action log and stops the plug-in.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.openosrs.client.util.WeaponStyle;
import gg.normetro.api.combat.CombatOption;
import gg.normetro.fenvera.OffensivePrayer;
import gg.normetro.fenvera.SquireFenveRa;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

public class ExampleClient
{
	// Loads the plug-in into the client's injector and starts it; returns the plug-in's injector.
	public static Injector load(Client client)
	{
		Injector parent = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).in(Singleton.class);
			binder.bind(EventBus.class).in(Singleton.class);
			binder.bind(OverlayManager.class).in(Singleton.class);
		});
		SquireFenveRa plugin = new SquireFenveRa();
		Injector injector = parent.createChildInjector(binder ->
		{
			binder.bind(SquireFenveRa.class).toInstance(plugin);
			binder.install(plugin);
		});
		injector.injectMembers(plugin);
		plugin.startUp();
		return injector;
	}

	public static void main(String[] args) throws IOException
	{
		Client world = new Client();
		world.instanced = true;
		world.worn = new int[]{4151, -1, 10828, 0};
		world.inventory.add(new Item("Overload (4)"));
		world.levels.put(Skill.STRENGTH, 99);
		world.boostedLevels.put(Skill.HITPOINTS, 60);
		world.weaponStyle = WeaponStyle.MELEE;
		world.combatOption = CombatOption.AGGRESSIVE;

		Injector injector = load(world);
		SquireFenveRa plugin = injector.getInstance(SquireFenveRa.class);
		ConfigManager config = injector.getInstance(ConfigManager.class);
		config.setConfiguration("usePrayer", true);
		config.setConfiguration("offensivePrayer", OffensivePrayer.PIETY);
		config.setConfiguration("protectFromMelee", true);
		config.setConfiguration("overload", 4);
		config.setConfiguration("switchAttackStyle", true);

		for (int tick = 1; tick <= 3; tick++)
		{
			plugin.getManager().tick();
			System.out.println("Tick " + tick + ": " + plugin.getManager().getCurrentTask());
		}
		injector.getInstance(EventBus.class).post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "A game message."));

		BufferedImage image = new BufferedImage(213, 80, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).getOverlays())
		{
			overlay.render(graphics);
		}
		graphics.dispose();
		ImageIO.write(image, "png", new File("target/overlay.png"));
		System.out.println("Overlay written to target/overlay.png");

		System.out.println("Action log:");
		world.log.forEach(System.out::println);
		plugin.shutDown();
	}
}
