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
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Absorption", priority = 19, blocking = true)
public class DrinkAbsorptionTask extends Task
{

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    private static String[] strings;
    private int needDrinkBelow = 100;
    private int restoreAbove = 500;
    private boolean drinkNeeded = false;

    static
    {
        strings = new String[3];
        strings[0] = decryptDesString("", "");
        strings[1] = decodeXorString("", "");
        strings[2] = decryptString("", "");
    }

    @Inject
    public DrinkAbsorptionTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (isZero(config.absorption())) return ((false & true) | (4 >= 7));
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) return false;
        // overload varbit
        int overloadRemaining = Static.getClient().getVarbitValue(3955);
        if (isNonZero(config.overload()) && isZero(overloadRemaining)) return false;
        // absorption varbit
        int absorption = Static.getClient().getVarbitValue(3956);
        // start drinking below the lower bound, stop once above the upper bound
        if (isGreaterThan(needDrinkBelow, absorption)) drinkNeeded = ((79 >= 17) & (61 >= 41));
        if (isLessThan(restoreAbove, absorption)) drinkNeeded = false;
        if (isZero(drinkNeeded ? 1 : 0)) return false;
        Item potion = Inventory.getFirst(i -> i.getName().startsWith(strings[2]));
        if (isNull(potion))
        {
            System.out.println(strings[0]);
            return false;
        }
        potion.interact(strings[1]);
        return ((53 > 4) & (3 >= 0));
    }

    private static String decodeXorString(String base64EncryptedInput, String key)
    {
        base64EncryptedInput = new String(Base64.getDecoder().decode(base64EncryptedInput.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();

        char[] keyArray = key.toCharArray();
        int keyIndex = 0;

        for (char encryptedChar : base64EncryptedInput.toCharArray())
        {
            decrypted.append((char) (encryptedChar ^ keyArray[keyIndex++ % keyArray.length]));
        }

        return String.valueOf(decrypted);
    }

    private static String decryptString(String base64EncryptedInput, String key)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedEncryption = Base64.getDecoder().decode(base64EncryptedInput.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(decodedEncryption);

            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return null;
    }

    private static String decryptDesString(String base64EncryptedInput, String key)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedEncryption = Base64.getDecoder().decode(base64EncryptedInput.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(decodedEncryption);

            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return null;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    private static boolean isNull(Object o)
    {
        return o == null;
    }

    private static boolean isGreaterThan(int a, int b)
    {
        return a > b;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }
}
