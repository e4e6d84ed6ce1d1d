package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc( name = "Prayer Flicking", priority = Integer.MAX_VALUE )
public class PrayerFlickTask extends Task
{

	private final SquireFenveRa zone;

	private final SquireFenveRaConfig config;

	private final Client client;

	private static int[] numbers;

	static
	{
		initNumbers();
	}

	@Inject
	public PrayerFlickTask( final SquireFenveRa zone, final SquireFenveRaConfig config,
			final Client client )
	{
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	private static boolean isZero( final int n )
	{
		return n == 0;
	}

	private static void initNumbers()
	{
		PrayerFlickTask.numbers = new int[ 2 ];
		PrayerFlickTask.numbers[ 0 ] = ( ( 28 + 79 - -59 + 9 ) ^ ( 170 + 27 - 53 + 45 ) ) & ( 0x75 ^ 0x73 ^ ( 0x77 ^ 0x63 ) ^ -" ".length() );
		PrayerFlickTask.numbers[ 1 ] = " ".length();
	}

	private static boolean isNonZero( final int n )
	{
		return n != 0;
	}

	private static boolean isNull( final Object object )
	{
		return object == null;
	}

	private static boolean isNotNull( final Object object )
	{
		return object != null;
	}

	// Clicks the widget of each enabled prayer (or of every prayer when includeDisabled is set);
	// returns true if a disabled prayer was skipped.
	private boolean togglePrayers( final HashSet<Prayer> set, final boolean includeDisabled )
	{
		int result = PrayerFlickTask.numbers[ 0 ];
		final Iterator<Prayer> iterator = set.iterator();
		while ( isNonZero( iterator.hasNext() ? 1 : 0 ) )
		{
			final Prayer prayer = iterator.next();
			if ( isZero( Prayers.isEnabled( prayer ) ? 1 : 0 ) && !isNonZero( includeDisabled ? 1 : 0 ) )
			{
				if ( isZero( Prayers.isEnabled( prayer ) ? 1 : 0 ) )
				{
					result = PrayerFlickTask.numbers[ 1 ];
				}
			}
			else
			{
				final Widget widget = Widgets.get( prayer.getWidgetInfo() );
				if ( isNull( widget ) )
				{
					if ( null != null )
					{
						return ( ( 0x3E ^ 0x70 ) & ~( 0x1F ^ 0x51 ) & 1 ) != 0;
					}
					continue;
				}
				WidgetPackets.widgetFirstOption( widget );
				if ( " ".length() > "  ".length() )
				{
					return ( ( ( 27 + 128 - 122 + 117 ) ^ ( 89 + 72 - 2 + 26 ) )
							& ( ( 104 + 150 - 157 + 142 ) ^ ( 116 + 65 - 38 + 49 ) ^ -" ".length() ) & 1 ) != 0;
				}
			}
			if ( ( ( 0xC5 ^ 0xA7 ) & ~( 0x1C ^ 0x7E ) ) <= -" ".length() )
			{
				return ( ( 0xD ^ 0x3A ) & ~( 5 ^ 0x32 ) & 1 ) != 0;
			}
		}
		return ( result & 1 ) != 0;
	}

	@Override
	public boolean run()
	{
		if ( isZero( this.config.usePrayer() ? 1 : 0 ) )
		{
			return PrayerFlickTask.numbers[ 0 ] != 0;
		}
		if ( isZero( this.client.isInInstancedRegion() ? 1 : 0 ) )
		{
			return PrayerFlickTask.numbers[ 0 ] != 0;
		}
		if ( isNonZero( this.zone.getActivePrayers().isEmpty() ? 1 : 0 )
				&& isNonZero( Prayers.anyActive() ? 1 : 0 ) )
		{
			Prayers.disableAll();
			return PrayerFlickTask.numbers[ 1 ] != 0;
		}
		if ( isNotNull( this.config.offensivePrayer() ) )
		{
			this.zone.getActivePrayers().add( this.config.offensivePrayer().getPrayer() );
		}
		if ( isNonZero( this.config.protectFromMelee() ? 1 : 0 ) )
		{
			this.zone.getActivePrayers().add( Prayer.PROTECT_FROM_MELEE );
		}
		Prayers.flick( new ArrayList<Prayer>( this.zone.getActivePrayers() ), this.config.perfectFlick() );
		return PrayerFlickTask.numbers[ 1 ] != 0;
	}
}
