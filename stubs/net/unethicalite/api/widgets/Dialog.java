// Stand-in for the client's dialog API, over the world's dialog.
package net.unethicalite.api.widgets;

import java.util.function.Predicate;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean canContinue()
	{
		return Static.getClient().dialogCanContinue;
	}

	public static boolean isViewingOptions()
	{
		return !Static.getClient().dialogOptions.isEmpty();
	}

	public static boolean isOpen()
	{
		return Static.getClient().dialogText != null || canContinue() || isViewingOptions();
	}

	public static boolean hasOption(String option)
	{
		return Static.getClient().dialogOptions.contains(option);
	}

	public static boolean hasOption(Predicate<String> filter)
	{
		return Static.getClient().dialogOptions.stream().anyMatch(filter);
	}

	public static String getText()
	{
		return Static.getClient().dialogText;
	}

	// continuing closes the continue prompt
	public static void continueSpace()
	{
		Client client = Static.getClient();
		client.act("Dialog", "continue");
		client.dialogCanContinue = false;
	}

	// choosing an option that the dialog offers closes its options
	public static boolean chooseOption(String option)
	{
		Client client = Static.getClient();
		if (!hasOption(option))
		{
			return false;
		}
		client.act("Dialog", option);
		client.dialogOptions.clear();
		return true;
	}
}
