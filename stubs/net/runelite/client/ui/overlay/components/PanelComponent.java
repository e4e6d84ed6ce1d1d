// Stand-in for the client's overlay panel: a background with one row a child, inside a border.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent
{
	@Getter
	private final List<PanelEntry> children = new ArrayList<>();
	// left, top, right and bottom insets
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	public Dimension render(Graphics2D graphics)
	{
		int row = graphics.getFontMetrics().getHeight();
		Dimension size = new Dimension(preferredSize.width, border.y + border.height + row * children.size());
		graphics.setColor(new Color(30, 30, 30, 200));
		graphics.fillRect(0, 0, size.width, size.height);
		int y = border.y - graphics.getFontMetrics().getDescent();
		for (PanelEntry child : children)
		{
			y += row;
			child.draw(graphics, border.x, y, size.width - border.x - border.width);
		}
		return size;
	}
}
