package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc( blocking = true, name = "Pick Power Up", priority = 10 )
public class PickPowerUpTask extends Task
{

	private static String[] strings;

	private final Client client;

	private final SquireFenveRaConfig config;

	private final SquireFenveRa zone;

	private static int[] numbers;

	static
	{
		initNumbers();
		initStrings();
	}

	private static boolean isNull( final Object object )
	{
		return object == null;
	}

	private static void initStrings()
	{
		PickPowerUpTask.strings = new String[ PickPowerUpTask.numbers[ 3 ] ];
		PickPowerUpTask.strings[ PickPowerUpTask.numbers[ 0 ] ] = decrypt( "", "" );
		PickPowerUpTask.strings[ PickPowerUpTask.numbers[ 1 ] ] = xorDecrypt( "", "" );
		PickPowerUpTask.strings[ PickPowerUpTask.numbers[ 2 ] ] = xorDecrypt( "", "" );
	}

	@Override
	public boolean run()
	{
		if ( isZero( this.config.powerSurge() ? 1 : 0 ) )
		{
			return PickPowerUpTask.numbers[ 0 ] != 0;
		}
		if ( isZero( this.client.isInInstancedRegion() ? 1 : 0 ) )
		{
			return PickPowerUpTask.numbers[ 0 ] != 0;
		}
		final TileObject nearest = TileObjects.getNearest( PickPowerUpTask.strings[ PickPowerUpTask.numbers[ 0 ] ] );
		if ( isNull( nearest ) )
		{
			return PickPowerUpTask.numbers[ 0 ] != 0;
		}
		if ( isZero( Movement.shouldWalk() ? 1 : 0 ) )
		{
			return PickPowerUpTask.numbers[ 1 ] != 0;
		}
		System.out.println( PickPowerUpTask.strings[ PickPowerUpTask.numbers[ 1 ] ] );
		nearest.interact( PickPowerUpTask.strings[ PickPowerUpTask.numbers[ 2 ] ] );
		return PickPowerUpTask.numbers[ 1 ] != 0;
	}

	@Inject
	public PickPowerUpTask( final SquireFenveRa zone, final SquireFenveRaConfig config,
			final Client client )
	{
		this.zone = zone;
		this.config = config;
		this.client = client;
	}

	// Decodes a Base64 string constant and XORs it with the repeating key.
	private static String xorDecrypt( final String data, final String key )
	{
		String text = data;
		text = new String( Base64.getDecoder().decode( text.getBytes( StandardCharsets.UTF_8 ) ), StandardCharsets.UTF_8 );
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = PickPowerUpTask.numbers[ 0 ];
		final char[] chars = text.toCharArray();
		for ( int length = chars.length, i = PickPowerUpTask.numbers[ 0 ]; isLess( i, length ); ++i )
		{
			final char c = chars[ i ];
			sb.append( (char) ( c ^ keyChars[ keyIndex % keyChars.length ] ) );
			++keyIndex;
			if ( ( 0xF ^ 0x5A ^ ( 0x74 ^ 0x24 ) ) == 0 )
			{
				return null;
			}
		}
		return String.valueOf( sb );
	}

	private static boolean isLess( final int n, final int n2 )
	{
		return n < n2;
	}

	private static boolean isZero( final int n )
	{
		return n == 0;
	}

	private static void initNumbers()
	{
		PickPowerUpTask.numbers = new int[ 4 ];
		PickPowerUpTask.numbers[ 0 ] = ( 0x96 ^ 0xB8 ^ ( 0x1F ^ 0x70 ) ) & ( ( 53 + 187 - 203 + 210 ) ^ ( 48 + 163 - 147 + 118 ) ^ -" ".length() );
		PickPowerUpTask.numbers[ 1 ] = " ".length();
		PickPowerUpTask.numbers[ 2 ] = "  ".length();
		PickPowerUpTask.numbers[ 3 ] = "   ".length();
	}

	// Decrypts a Base64 string constant, keyed by the digest of the key.
	private static String decrypt( final String data, final String key )
	{
		try
		{
			final Cipher cipher = Cipher.getInstance( "" );
			cipher.init( PickPowerUpTask.numbers[ 2 ], new SecretKeySpec( MessageDigest.getInstance( "" )
					.digest( key.getBytes( StandardCharsets.UTF_8 ) ), "" ) );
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
