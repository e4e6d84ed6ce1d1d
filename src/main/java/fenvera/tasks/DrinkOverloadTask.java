package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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

@TaskDesc(name = "Drink Overload", priority = 20, blocking = true)
public class DrinkOverloadTask extends Task
{
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    private static String[] strings;

    static
    {
        strings = new String[3];
        strings[0] = decodeXorString("", "");
        strings[1] = decryptBlowfishString("", "");
        strings[2] = decodeXorString("", "");
    }

    @Inject
    public DrinkOverloadTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (isZero(config.overload())) return false;
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) return false;
        // overload varbit
        int overloadDuration = Static.getClient().getVarbitValue(3955);
        if (isPositive(overloadDuration)) return false;
        int hp = Skills.getBoostedLevel(Skill.HITPOINTS);
        // skip at low hitpoints
        if (isLessThan(hp, 51))
        {
            Log.error(strings[0]);
            return false;
        }

        Item potion = Inventory.getFirst(i -> i.getName().startsWith(strings[2]));

        if (isNull(potion)) return false;

        potion.interact(strings[1]);
        return true;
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

    private static String decryptBlowfishString(String base64EncryptedInput, String key)
    {
        try
        {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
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

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }

    private static boolean isNull(Object o)
    {
        return o == null;
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }
}
