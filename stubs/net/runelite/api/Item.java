// Stand-in for the game client's inventory item.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item
{
	private final String name;

	public Item(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void interact(String action)
	{
		Static.getClient().act("Item " + name, action);
	}
}
