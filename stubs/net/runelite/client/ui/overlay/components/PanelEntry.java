// Stand-in for a row of the client's overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface PanelEntry
{
	// draws the row with its text baseline at y
	void draw(Graphics2D graphics, int x, int y, int width);
}
