// Stand-in for the client's movement API.
package net.unethicalite.api.movement;

import net.unethicalite.client.Static;

public class Movement
{
	public static boolean shouldWalk()
	{
		return Static.getClient().shouldWalk;
	}
}
