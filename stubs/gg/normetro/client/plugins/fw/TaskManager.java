// Stand-in for the client framework's task runner: once a tick, the tasks by descending priority; one that acts
// becomes the current task, and a blocking one ends the tick. An exception out of a task is logged.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	@Getter
	private String currentTask;

	public void add(Task task)
	{
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
	}

	public void tick()
	{
		for (Task task : tasks)
		{
			TaskDesc desc = describe(task);
			try
			{
				if (task.run())
				{
					currentTask = desc.name();
					if (desc.blocking())
					{
						return;
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.error(desc.name() + ": " + e);
			}
		}
	}

	private static TaskDesc describe(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
