// Stand-in for the client's overlay line: a text on the left and one on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class LineComponent implements PanelEntry
{
	private final String left;
	private final String right;

	@Override
	public void draw(Graphics2D graphics, int x, int y, int width)
	{
		// Always white; RuneLite's line takes colours.
		graphics.setColor(Color.WHITE);
		if (left != null)
		{
			graphics.drawString(left, x, y);
		}
		if (right != null)
		{
			graphics.drawString(right, x + width - graphics.getFontMetrics().stringWidth(right), y);
		}
	}
}
