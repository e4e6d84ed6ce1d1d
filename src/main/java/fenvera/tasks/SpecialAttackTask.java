/*
 * Toggles the combat special attack once a chain of guard checks passes, and returns true only
 * when it did so. The three message fields are set once at class load by the static block through
 * the helper routines below, and run reads them on every call.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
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
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Using special attack", priority = 50)
public class SpecialAttackTask extends Task
{

	/**
	 * A selected spec-gear option equal to this value means no gear was chosen, which is logged as
	 * an error and stops the run.
	 */
	private static String specGearUnset;
	private static String specGearMissingMessage;
	private static String specToggledMessage;

	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig config;
	private final Client client;
	private boolean specPending = false;

	@Inject
	public SpecialAttackTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (config.powerSurge() == false) return false;

		if (config.specGear().getSelected().equals(specGearUnset)) {
			Log.error(specGearMissingMessage);
			return false;
		}

		if (client.isInInstancedRegion() == false) return false;

		if (fenveRa.isActive() == false) return false;

		// Skipping when the special is already enabled keeps a repeated run from toggling it back
		// off.
		if (Combat.isSpecEnabled()) return false;

		if (Combat.getSpecEnergy() < 60) return false;

		Combat.toggleSpec();

		System.out.println(specToggledMessage);

		return true;
	}

	/**
	 * Base64-decodes the input into UTF-8 text, then XORs each char with the key char at the same
	 * position modulo the key length, so a key "ab" applies a, b, a, b across the data.
	 */
	private static String xorDecode(String b64, String key) {
		b64 = new String(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyPos = 0;
		char[] dataChars = b64.toCharArray();
		for (char dataChar : dataChars) {
			sb.append((char) (dataChar ^ keyChars[keyPos % keyChars.length]));
			keyPos++;
		}
		return sb.toString();
	}

	/**
	 * Hashes the key's UTF-8 bytes, uses the whole digest as the cipher key and decrypts the
	 * Base64 payload into UTF-8 text; any exception is printed and null is returned.
	 */
	private static String decrypt(String b64, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Follows the same path as decrypt but keeps only the first 8 digest bytes, the key length DES
	 * takes; failures also return null.
	 */
	private static String desDecrypt(String b64, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Runs once when the class loads, before any instance exists.
	 */
	static
	{
		specGearUnset = xorDecode("", "");
		specGearMissingMessage = decrypt("", "");
		specToggledMessage = desDecrypt("", "");
	}
}
