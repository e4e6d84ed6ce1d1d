// Stand-in for the game client's object in the world.
package net.runelite.api;

import net.unethicalite.client.Static;

public class TileObject
{
	private final String name;

	public TileObject(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void interact(String action)
	{
		Static.getClient().act("Object " + name, action);
	}
}
