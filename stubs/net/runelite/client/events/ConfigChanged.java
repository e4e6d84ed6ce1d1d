// Stand-in for the client's event that a setting changed.
package net.runelite.client.events;

/**
 * Empty here; RuneLite's event carries group, key and values.
 */
public class ConfigChanged
{
}
