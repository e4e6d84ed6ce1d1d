// Stand-in for the game client's chat message types.
package net.runelite.api;

public enum ChatMessageType
{
	/**
	 * Only four of RuneLite's many chat types.
	 */
	GAMEMESSAGE, SPAM, WELCOME, PUBLICCHAT
}
