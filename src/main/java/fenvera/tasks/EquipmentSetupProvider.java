package fenvera.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.fenvera.SquireFenveRaConfig;

import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@Singleton
public class EquipmentSetupProvider
{
	private static int[] numbers;

	private final SquireFenveRaConfig gearConfig;

	static
	{
		initNumbers();
	}
	// Returns the item ids of the selected setup, or an empty array when none is selected
	public int[] getSetupIds(ConfigStorageBox<EquipmentSetup> box)
	{
		int[] ids;
		EquipmentSetup setup = box.selected(EquipmentSetup.class);
		if (isNotNull(setup))
		{
			ids = setup.getIds();
		}
		else
		{
			ids = new int[numbers[0]];
		}
		return ids;
	}

	private static boolean isNotNull(Object value)
	{
		return !(value == null);
	}

	@Inject
	public EquipmentSetupProvider(final SquireFenveRaConfig gearConfig)
	{
		this.gearConfig = gearConfig;
	}
	private static void initNumbers()
	{
		numbers = new int[1];
		numbers[0] = 0;
	}
	public int[] getSpecGearIds()
	{
		return this.getSetupIds(this.gearConfig.specGear());
	}
}
