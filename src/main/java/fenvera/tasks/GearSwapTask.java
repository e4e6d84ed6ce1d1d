package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Gear;

@TaskDesc( name = "Swapping Gear", priority = Integer.MAX_VALUE )
public class GearSwapTask extends Task
{

	private final SquireFenveRa zone;

	private final SquireFenveRaConfig config;

	private final Client client;

	private static int[] numbers;

	private final EquipmentSetupProvider gearSet;

	static
	{
		initNumbers();
	}

	private static void initNumbers()
	{
		GearSwapTask.numbers = new int[ 1 ];
		GearSwapTask.numbers[ 0 ] = ( 0x3C ^ 0x75 ) & ~( 0x36 ^ 0x79 );
	}

	@Inject
	public GearSwapTask( final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client,
			final EquipmentSetupProvider gearSet )
	{
		this.zone = zone;
		this.config = config;
		this.client = client;
		this.gearSet = gearSet;
	}

	private static boolean isZero( final int n )
	{
		return n == 0;
	}

	@Override
	public boolean run()
	{
		if ( isZero( this.client.isInInstancedRegion() ? 1 : 0 ) )
		{
			return GearSwapTask.numbers[ 0 ] != 0;
		}
		if ( isNonZero( this.zone.isActive() ? 1 : 0 ) )
		{
			return Gear.swapTo( this.gearSet.getSpecGearIds() );
		}
		return Gear.swapTo( this.zone.getIds() );
	}

	private static boolean isNonZero( final int n )
	{
		return n != 0;
	}
}
