// Stand-in for the game client's interface widget; a prayer's widget toggles that prayer.
package net.runelite.api.widgets;

import lombok.Getter;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Widget
{
	private final String name;
	@Getter
	private final Prayer prayer;
	@Getter
	public boolean visible = true;

	public Widget(String name)
	{
		this(name, null);
	}

	public Widget(String name, Prayer prayer)
	{
		this.name = name;
		this.prayer = prayer;
	}

	public void interact(String action)
	{
		Static.getClient().act("Widget " + name, action);
	}
}
