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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Attack NPC", priority = 3, blocking = true)
public class NpcAttackTask extends Task
{
    /**
     * Plugin Reference
     */
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    private static int[] numbers;
    private static String[] strings;
    static
    {
        initNumbers();
        initStrings();
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }
    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String decrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    // Base64-decodes the string and XORs it with the repeating key
    private static String decryptXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = numbers[0];
        while (isLessThan(i, length))
        {
            int c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(sb);
    }
    private static void initNumbers()
    {
        numbers = new int[4];
        numbers[0] = 0;
        numbers[1] = 1;
        numbers[2] = 10;
        numbers[3] = 2;
    }

    private static void initStrings()
    {
        strings = new String[numbers[3]];
        strings[numbers[0]] = decrypt("", "");
        strings[numbers[1]] = decryptXor("", "");
    }
    // Runs without an interaction target; an attack is only started after enough of them
    private int idleTicks;

    @Inject
    public NpcAttackTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.idleTicks = numbers[0];
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }
    private static boolean isLessThan(int left, int right)
    {
        return left < right;
    }
    private static boolean isNull(Object value)
    {
        return value == null;
    }

    public boolean run()
    {
        if (isZero(this.client.isInInstancedRegion()? numbers[1] : numbers[0]))
        {
            return numbers[0] != 0;
        }
        if (isNonZero((Players.getLocal().getInteracting()instanceof NPC)? numbers[1] : numbers[0]))
        {
            this.idleTicks = numbers[0];
            return numbers[0] != 0;
        }
        this.idleTicks+= numbers[1];
        if (isLessThan(this.idleTicks, numbers[2]))
        {
            return numbers[0] != 0;
        }
        NPC attackableNPC = Combat.getAttackableNPC((npc) -> {
            boolean attackable;
            if (isZero(npc.isDead()? numbers[1] : numbers[0]))
            {
                attackable = (numbers[1]& '\001') != 0;
            }
            else
            {
                attackable = (numbers[0]& '\001') != 0;
            }
            return attackable;
        });
        if (isNull(attackableNPC))
        {
            System.out.println(strings[numbers[0]]);
            return numbers[0] != 0;
        }
        attackableNPC.interact(strings[numbers[1]]);
        return numbers[1] != 0;
    }
}
