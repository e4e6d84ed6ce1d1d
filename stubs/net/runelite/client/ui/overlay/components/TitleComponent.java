// Stand-in for the client's overlay title row: its text centred, in its colour.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class TitleComponent implements PanelEntry
{
	private final String text;
	private final Color color;

	@Override
	public void draw(Graphics2D graphics, int x, int y, int width)
	{
		if (text != null)
		{
			// No white default, unlike RuneLite.
			graphics.setColor(color);
			graphics.drawString(text, x + (width - graphics.getFontMetrics().stringWidth(text)) / 2, y);
		}
	}
}
