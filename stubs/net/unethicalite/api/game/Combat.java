// Stand-in for the client's combat API.
package net.unethicalite.api.game;

import com.openosrs.client.util.WeaponStyle;
import java.util.function.Predicate;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class Combat
{
	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		// The flag flips at once here, not after the game confirms it.
		client.specEnabled = !client.specEnabled;
		client.act("Special attack", client.specEnabled ? "on" : "off");
	}

	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return Static.getClient().npcs.stream().filter(filter).findFirst().orElse(null);
	}

	public static WeaponStyle getCurrentWeaponStyle()
	{
		return Static.getClient().weaponStyle;
	}
}
