package gg.normetro.fenvera;

import com.google.inject.Injector;
import example.ExampleClient;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;

// A fresh world for each test, and the plug-in loaded into it as the example loads it.
abstract class WorldTest
{
	final Client world = new Client();
	Injector injector;
	SquireFenveRa plugin;

	void start()
	{
		injector = ExampleClient.load(world);
		plugin = injector.getInstance(SquireFenveRa.class);
	}

	void set(String keyName, Object value)
	{
		injector.getInstance(ConfigManager.class).setConfiguration(keyName, value);
	}

	// runs one tick; returns the current task
	String tick()
	{
		plugin.getManager().tick();
		return plugin.getManager().getCurrentTask();
	}

	static String output(Runnable run)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try
		{
			run.run();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}
}
