// Stand-in for the client's settings interface, which a plug-in's config extends.
package net.runelite.client.config;

public interface Config
{
}
