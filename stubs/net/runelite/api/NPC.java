// Stand-in for the game client's NPC: interacting with it makes it the player's target.
package net.runelite.api;

import net.unethicalite.client.Static;

public class NPC
{
	private final String name;
	public boolean dead;

	public NPC(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public boolean isDead()
	{
		return dead;
	}

	public void interact(String action)
	{
		Client client = Static.getClient();
		// Targets at once, unlike the game's server-driven update.
		client.player.interacting = this;
		client.act("NPC " + name, action);
	}
}
