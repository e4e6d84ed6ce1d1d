package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Flick Rapid Heal", priority = 2, blocking = true)
public class FlickRapidHealTask extends Task
{

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    private Random random = new Random();
    private static String[] strings;

    static
    {
        strings = new String[1];
        strings[0] = decryptBlowfishString("", "");
    }

    @Inject
    public FlickRapidHealTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        // only run inside an instanced region
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) return false;

        if (isAtLeast(Skills.getLevel(Skill.PRAYER), 22)
                && !isNotPositive(Skills.getBoostedLevel(Skill.PRAYER)))
        {
            Widget rapidHeal = Widgets.get(Prayer.RAPID_HEAL.getWidgetInfo());

            if (isNull(rapidHeal)) return false;

            if (isNonZero(Prayers.isEnabled(Prayer.RAPID_HEAL) ? 1 : 0))
            {
                WidgetPackets.widgetFirstOption(rapidHeal);
            } else
            {
                // this will enable the prayer and then disable it
                WidgetPackets.widgetFirstOption(rapidHeal);
                WidgetPackets.widgetFirstOption(rapidHeal);
            }
            System.out.println(strings[0]);
            sleep(random.nextInt(76) + 20);
            return ((true & true) | (30 > 5));
        }
        return (60 < 27) & (36 < 42);
    }

    private static boolean isAtLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    private static boolean isNotPositive(int a)
    {
        return a <= 0;
    }

    private static boolean isNull(Object o)
    {
        return o == null;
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
}
