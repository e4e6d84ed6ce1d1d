package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Buy Herb Boxes", priority = 150, blocking = true)
public class BuyHerbBoxes extends Task {
    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public BuyHerbBoxes(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client) {
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (isZero(config.herbBox() ? 1 : 0)) return false;
        if (isNonZero(client.isInInstancedRegion() ? 1 : 0)) return false;

        List<Item> herbBoxes = Inventory.getAll(strings[0]);

        if (isLess(Inventory.getFreeSlots(), 5) && isZero(herbBoxes.size())) {
            return false;
        }

        if (isPositive(herbBoxes.size())) {
            Inventory.doActions(item -> item.getName().startsWith(strings[6]), strings[1]);

            return true;
        }

        int herbSackVarb = Static.getClient().getVarbitValue(3961);
        if (isAtLeast(herbSackVarb, 15)) return false;
        // points needed for all remaining purchases
        int maxHerbPurchaseAmount = 15 - herbSackVarb;
        if (isLess(Vars.getVarp(GearConstants.POINTS_VARP), 9500 * maxHerbPurchaseAmount)) {
            return false;
        }

        int potionSacks = Static.getClient().getVarbitValue(GearConstants.OVERLOAD_VARBIT);
        int restoreSacks = Static.getClient().getVarbitValue(GearConstants.ABSORPTION_VARBIT);

        // only buy once the stored and carried potions cover both targets
        if (!isAtLeast(potionSacks + fenveRa.calculatePotionDoses(), config.overload()) ||
                isLess(restoreSacks + fenveRa.calculateRestoreDoses(), config.absorption())) {
            return false;
        }

        Widget widget = Widgets.get(GearConstants.REWARDS_WIDGET_GROUP, GearConstants.REWARDS_WIDGET_CHILD, GearConstants.REWARDS_WIDGET_INDEX);
        if (isNotNull(widget) && !isZero(widget.isVisible() ? 1 : 0)) {
            Widget childWidget = Widgets.get(GearConstants.REWARDS_WIDGET_GROUP, GearConstants.HERB_BOX_WIDGET_CHILD, GearConstants.HERB_BOX_WIDGET_INDEX);
            if (isNull(childWidget)) {
                return false;
            }
            childWidget.interact(strings[5]);
            return true;
        }

        System.out.println(strings[2]);

        TileObject nearestObject = TileObjects.getNearest(strings[3]);
        if (isNull(nearestObject)) {
            return false;
        }

        nearestObject.interact(strings[4]);

        return true;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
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
                            ints[12]),
                    "DES");
            byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(
                    StandardCharsets.UTF_8));
            Cipher cipher =
                    Cipher.getInstance("DES");
            cipher.init(ints[7], secretKeySpec);
            return new String(cipher.doFinal(decoded),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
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
            cipher.init(ints[7], secretKeySpec);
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

    private static void initInts() {
        ints = new int[13];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 5;
        ints[3] = 3961;
        ints[4] = 15;
        ints[5] = 9500;
        ints[6] = 206;
        ints[7] = 2;
        ints[8] = 3;
        ints[9] = 4;
        ints[10] = 6;
        ints[11] = 7;
        ints[12] = 8;
    }

    private static void initStrings() {
        strings = new String[ints[11]];
        strings[ints[0]] = decodeXor("", "");
        strings[ints[1]] = decodeXor("", "");
        strings[ints[7]] = decodeXor("", "");
        strings[ints[8]] = decodeXor("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[2]] = decryptDes("", "");
        strings[ints[10]] = decryptDefault("", "");
    }

    private static int[] ints;

    private static String[] strings;

    static {
        BuyHerbBoxes.initInts();
        BuyHerbBoxes.initStrings();
    }
}
