// Stand-in for the client framework's gear setup: the item ids of a setup, by slot (0 or less for an empty slot).
package net.runelite.client.plugins.squire.equipment;

import net.unethicalite.client.Static;

public class EquipmentSetup
{
	private final int[] ids;

	public EquipmentSetup(int... ids)
	{
		this.ids = ids;
	}

	// what the player wears now
	public static EquipmentSetup get()
	{
		return new EquipmentSetup(Static.getClient().worn.clone());
	}

	public int[] getIds()
	{
		return ids;
	}
}
