// Stand-in for the client's static access: the current world.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static
{
	private static Client client;

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client world)
	{
		client = world;
	}
}
