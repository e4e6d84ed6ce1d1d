// Stand-in for the game client's local player: what it is fighting.
package net.runelite.api;

public class Player
{
	public NPC interacting;

	public NPC getInteracting()
	{
		return interacting;
	}
}
