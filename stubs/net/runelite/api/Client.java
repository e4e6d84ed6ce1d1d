// Stand-in for the game client's Client: one game world, holding the state that the plug-in's calls read and the
// log of every action taken on it. A fresh Client is a fresh world; Static.getClient() returns the newest one.
// Lists of objects and NPCs are kept nearest first.
package net.runelite.api;

import com.openosrs.client.util.WeaponStyle;
import gg.normetro.api.combat.CombatOption;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

/**
 * A class with public fields here; RuneLite's Client is an interface backed by the running game.
 */
public class Client
{
	public boolean instanced;
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, Integer> varps = new HashMap<>();
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final List<Item> inventory = new ArrayList<>();
	public int[] worn = new int[0];
	// saved gear setups by name
	public final Map<String, Object> setups = new HashMap<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	public final Player player = new Player();
	public String dialogText;
	public boolean dialogCanContinue;
	public final List<String> dialogOptions = new ArrayList<>();
	// widgets by "group.child" or "group.child.index"
	public final Map<String, Widget> widgets = new HashMap<>();
	public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
	public boolean specEnabled;
	public int specEnergy;
	public WeaponStyle weaponStyle;
	public CombatOption combatOption;
	public boolean shouldWalk;
	public final List<String> log = new ArrayList<>();

	public Client()
	{
		Static.setClient(this);
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public void act(String subject, String action)
	{
		log.add(subject + ": " + action);
	}
}
