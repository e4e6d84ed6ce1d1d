package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc( blocking = true, name = "Lower HP", priority = 15 )
public class LowerHitpointsTask extends Task
{

	private static String[] strings;

	private final SquireFenveRaConfig config;

	private final SquireFenveRa zone;

	private static int[] numbers;

	private final Client client;

	static
	{
		initNumbers();
		initStrings();
	}

	@Inject
	public LowerHitpointsTask( final SquireFenveRa zone, final SquireFenveRaConfig config,
			final Client client )
	{
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	private static boolean isNotNull( final Object object )
	{
		return object != null;
	}

	private static boolean isZero( final int n )
	{
		return n == 0;
	}

	private static void initNumbers()
	{
		numbers = new int[ 8 ];
		LowerHitpointsTask.numbers[ 0 ] = ( 0x5F ^ 0x68 ) & ~( 0x21 ^ 0x16 );
		LowerHitpointsTask.numbers[ 1 ] = " ".length();
		LowerHitpointsTask.numbers[ 2 ] = -( ~0x4202 & 0x7287 ) & ( ~8 & 0x3FFF );
		LowerHitpointsTask.numbers[ 3 ] = "  ".length();
		LowerHitpointsTask.numbers[ 4 ] = 0x54 ^ 0x47;
		LowerHitpointsTask.numbers[ 5 ] = "   ".length();
		LowerHitpointsTask.numbers[ 6 ] = 0x78 ^ 0x7C;
		LowerHitpointsTask.numbers[ 7 ] = 0xA6 ^ 0xAE;
	}

	// Decrypts a Base64 string constant with DES, keyed by the truncated digest of the key.
	private static String decryptDes( final String data, final String key )
	{
		try
		{
			final SecretKeySpec keySpec = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance( "" )
					.digest( key.getBytes( StandardCharsets.UTF_8 ) ), LowerHitpointsTask.numbers[ 7 ] ), "DES" );
			final Cipher cipher = Cipher.getInstance( "DES" );
			cipher.init( LowerHitpointsTask.numbers[ 3 ], keySpec );
			return new String( cipher.doFinal( Base64.getDecoder().decode( data.getBytes( StandardCharsets.UTF_8 ) ) ),
					StandardCharsets.UTF_8 );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean run()
	{
		if ( isZero( this.client.isInInstancedRegion() ? 1 : 0 ) )
		{
			return LowerHitpointsTask.numbers[ 0 ] != 0;
		}
		if ( isAtMost( Skills.getBoostedLevel( Skill.HITPOINTS ), LowerHitpointsTask.numbers[ 1 ] ) )
		{
			return LowerHitpointsTask.numbers[ 0 ] != 0;
		}
		final int varbitValue = Static.getClient().getVarbitValue( LowerHitpointsTask.numbers[ 2 ] );
		if ( ( isNonZero( this.config.overload() ) && !isAtLeast( varbitValue, LowerHitpointsTask.numbers[ 3 ] ) )
				|| isGreater( varbitValue, LowerHitpointsTask.numbers[ 4 ] ) )
		{
			return LowerHitpointsTask.numbers[ 0 ] != 0;
		}
		final Item item = Inventory.getFirst( LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 0 ] ] );
		if ( isNotNull( item ) )
		{
			item.interact( LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 1 ] ] );
			return LowerHitpointsTask.numbers[ 1 ] != 0;
		}
		final Item otherItem = Inventory.getFirst( LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 3 ] ] );
		if ( isNotNull( otherItem ) )
		{
			otherItem.interact( LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 5 ] ] );
			return LowerHitpointsTask.numbers[ 1 ] != 0;
		}
		return LowerHitpointsTask.numbers[ 0 ] != 0;
	}

	private static boolean isNonZero( final int n )
	{
		return n != 0;
	}

	private static boolean isAtMost( final int n, final int n2 )
	{
		return n <= n2;
	}

	private static void initStrings()
	{
		LowerHitpointsTask.strings = new String[ LowerHitpointsTask.numbers[ 6 ] ];
		LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 0 ] ] = decryptDes( "", "" );
		LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 1 ] ] = decrypt( "", "" );
		LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 3 ] ] = decrypt( "", "" );
		LowerHitpointsTask.strings[ LowerHitpointsTask.numbers[ 5 ] ] = decrypt( "", "" );
	}

	private static boolean isGreater( final int n, final int n2 )
	{
		return n > n2;
	}

	private static boolean isAtLeast( final int n, final int n2 )
	{
		return n >= n2;
	}

	// Decrypts a Base64 string constant, keyed by the digest of the key.
	private static String decrypt( final String data, final String key )
	{
		try
		{
			final Cipher cipher = Cipher.getInstance( "" );
			cipher.init( LowerHitpointsTask.numbers[ 3 ], new SecretKeySpec( MessageDigest
					.getInstance( "" ).digest( key.getBytes( StandardCharsets.UTF_8 ) ), "" ) );
			return new String( cipher.doFinal( Base64.getDecoder().decode( data.getBytes( StandardCharsets.UTF_8 ) ) ),
					StandardCharsets.UTF_8 );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}
}
