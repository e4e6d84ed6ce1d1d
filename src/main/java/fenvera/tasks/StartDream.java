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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Start Dream", priority = 100, blocking = true)
public class StartDream extends Task {
    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public StartDream(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client) {
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) {
            return false;
        }

        if (isNonZero(Static.getClient().getVarbitValue(GearConstants.DREAM_STATE_VARBIT))) {
            return false;
        }

        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
            return true;
        }

        if (isNonZero(Dialog.isViewingOptions() ? 1 : 0) &&
                isNonZero(Dialog.hasOption(strings[0]) ? 1 : 0)) {
            System.out.println("" + Dialog.getText());
            Dialog.chooseOption(strings[1]);

            return true;
        }

        if (isNonZero(Dialog.isOpen() ? 1 : 0) &&
                isNonZero(Dialog.hasOption(string ->
                        string.startsWith(strings[6])) ? 1 : 0)) {
            System.out.println(strings[2]);
            Dialog.chooseOption(strings[3]);

            return true;
        }

        NPC nearestNpc = NPCs.getNearest(strings[4]);
        if (isNull(nearestNpc)) {
            return false;
        }

        nearestNpc.interact(strings[5]);

        return true;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // DES key taken from the first 8 bytes of the hashed passphrase
    private static String decryptDes(String encoded, String key) {
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            messageDigest.digest(
                                    key.getBytes(StandardCharsets.UTF_8)),
                            ints[8]),
                    "DES");
            byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(
                    StandardCharsets.UTF_8));
            Cipher cipher =
                    Cipher.getInstance("DES");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(decoded),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static String decryptDefault(String encoded, String key) {
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    messageDigest.digest(
                            key.getBytes(StandardCharsets.UTF_8)),
                    "");
            byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(
                    StandardCharsets.UTF_8));
            Cipher cipher =
                    Cipher.getInstance("");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(decoded),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes, then XORs each char with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(
                StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = ints[0];
        while (isLess(i, length)) {
            char c = chars[i];
            stringBuilder.append((char) (c ^
                    keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initStrings() {
        strings = new String[ints[7]];
        strings[ints[0]] = decryptDefault("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decodeXor("", "");
        strings[ints[3]] = decryptDefault("", "");
        strings[ints[4]] = decryptDefault("", "");
        strings[ints[5]] = decryptDefault("", "");
        strings[ints[6]] = decodeXor("", "");
    }

    private static void initInts() {
        ints = new int[9];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
    }

    private static int[] ints;

    private static String[] strings;

    static {
        StartDream.initInts();
        StartDream.initStrings();
    }
}
