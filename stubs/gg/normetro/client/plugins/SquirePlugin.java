// Stand-in for the client framework's plug-in base: a Guice module whose start creates the tasks of tasks() into its
// TaskManager through the plug-in's injector and registers it for events; the client ticks the manager.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import javax.inject.Inject;
import lombok.Getter;
import lombok.Setter;
import net.runelite.client.eventbus.EventBus;

public abstract class SquirePlugin implements Module
{
	@Getter
	private final TaskManager manager = new TaskManager();
	@Getter
	private Instant started;
	@Getter
	@Setter
	private boolean paintDisabled;
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void configure(Binder binder)
	{
	}

	public void startUp()
	{
		started = Instant.now();
		for (Class<?> type : tasks())
		{
			manager.add((Task) injector.getInstance(type));
		}
		eventBus.register(this);
		onStart();
	}

	public void shutDown()
	{
		onStop();
		eventBus.unregister(this);
	}
}
