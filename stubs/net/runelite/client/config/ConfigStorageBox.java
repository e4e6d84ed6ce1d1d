// Stand-in for the client's setting that selects a saved entry by name; the saved entries live in the world.
package net.runelite.client.config;

import net.unethicalite.client.Static;

public class ConfigStorageBox<T>
{
	private final String selected;

	public ConfigStorageBox(String selected)
	{
		this.selected = selected;
	}

	public String getSelected()
	{
		return selected;
	}

	public T selected(Class<T> type)
	{
		return type.cast(Static.getClient().setups.get(selected));
	}
}
