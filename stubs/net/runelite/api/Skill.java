// Stand-in for the game client's skills: the ones the plug-in names.
package net.runelite.api;

public enum Skill
{
	/**
	 * Only five of RuneLite's skills.
	 */
	ATTACK, STRENGTH, DEFENCE, HITPOINTS, PRAYER
}
