package gg.normetro.fenvera;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.fenvera.overlay.NMZInfoBox;

import fenvera.tasks.EquipmentSetupProvider;
import fenvera.tasks.NpcAttackTask;
import fenvera.tasks.DrinkAbsorptionTask;
import fenvera.tasks.DrinkOverloadTask;
import fenvera.tasks.FlickRapidHealTask;
import fenvera.tasks.LowerHitpointsTask;
import fenvera.tasks.PickPowerUpTask;
import fenvera.tasks.PrayerFlickTask;
import fenvera.tasks.GearSwapTask;
import fenvera.tasks.SwitchStyleTask;
import fenvera.tasks.SpecialAttackTask;
import fenvera.tasks.BuyHerbBoxes;
import fenvera.tasks.StartDream;
import fenvera.tasks.SpecialTask;
import fenvera.tasks.StatsTask;
import fenvera.tasks.BoostTask;
import fenvera.tasks.ScoreTask;
import fenvera.tasks.LootTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

/**
 * Nightmare Zone plugin.
 */

@PluginDescriptor(name = "Squire Nightmare Zone", enabledByDefault = false)
public class SquireFenveRa extends SquirePlugin {
    private static String[] strings;
    @Inject
    private OverlayManager overlayManager;

    private int[] ids;
    @Inject
    private SquireFenveRaConfig config;
    private boolean isActive;

    @Getter
    private final HashSet<Prayer> activePrayers = new HashSet<>();

    @Inject
    private EquipmentSetupProvider helper;
    private static int[] constants;

    @Getter
    private InventorySetup inventorySetup;

    @Inject
    private NMZInfoBox infoBox;

    @Inject
    private EventBus eventBus;

    static {
        initConstants();
        initStrings();
    }

    public SquireFenveRa() {
        isActive = constants[0] != 0;
        ids = new int[constants[0]];
    }

    public int[] getIds() {
        return ids;
    }

    public boolean isActive() {
        return isActive;
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged event) {
        activePrayers.clear();
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[10]];
        strings[constants[0]] = decrypt("", "");
        strings[constants[2]] = decrypt("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = xorDecode("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = xorDecode("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[8]] = xorDecode("", "");
        strings[constants[9]] = decryptDes("", "");
    }

    @Subscribe
    public void onChatMessage(ChatMessage e) {
        ChatMessageType type = e.getType();
        String msg = e.getMessage();
        if (type != ChatMessageType.GAMEMESSAGE && type != ChatMessageType.SPAM && type != ChatMessageType.WELCOME) {
            return;
        }
        if (msg.contains(strings[constants[5]])) {
            isActive = constants[2] != 0;
            ids = getFilteredIds();
        }
        if (msg.contains(strings[constants[6]]) || msg.contains(strings[constants[7]])) {
            isActive = constants[0] != 0;
        }
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static boolean isPositive(int value) {
        return value > 0;
    }
    private static boolean isLess(int value, int limit) {
        return value < limit;
    }
    public void setInventorySetup(InventorySetup setup) {
        this.inventorySetup = setup;
    }

    private static void initConstants() {
        constants = new int[18];
        constants[0] = 0;
        constants[1] = 17;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                PrayerFlickTask.class, GearSwapTask.class, SpecialAttackTask.class,
                PickPowerUpTask.class, DrinkAbsorptionTask.class, DrinkOverloadTask.class,
                LowerHitpointsTask.class, NpcAttackTask.class, FlickRapidHealTask.class,
                ScoreTask.class, BuyHerbBoxes.class, BoostTask.class, StatsTask.class,
                StartDream.class, SpecialTask.class, LootTask.class, SwitchStyleTask.class
        };
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public SquireFenveRaConfig getConfig() {
        return config;
    }

    @Provides
    SquireFenveRaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireFenveRaConfig.class);
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
        eventBus.unregister(helper);
    }

    public int calculatePotionDoses() {
        List<Item> potions = Inventory.getAll(x -> x.getName().contains(strings[constants[8]]));
        int total = constants[0];
        Iterator<Item> iterator = potions.iterator();
        while (iterator.hasNext()) {
            Item x = iterator.next();
            total += Integer.parseInt(x.getName().replaceAll(strings[constants[3]], strings[constants[4]]));
        }
        return total;
    }

    private static String xorDecode(String enc, String key) {
        enc = new String(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = enc.toCharArray();
        int length = chars.length;

        for (int index = constants[0]; isLess(index, length); index++) {
            char c = chars[index];
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(decoded);
    }

    protected void onStart() {
        isActive = constants[0] != 0;
        overlayManager.add(infoBox);
        setInventorySetup(new InventorySetup());
        eventBus.register(helper);
        ids = getFilteredIds();
        System.out.println("" + Arrays.toString(ids));
    }

    public int calculateRestoreDoses() {
        List<Item> restorePotions = Inventory.getAll(x -> x.getName().contains(strings[constants[9]]));
        int total = constants[0];
        Iterator<Item> iterator = restorePotions.iterator();
        while (iterator.hasNext()) {
            Item x = iterator.next();
            total += Integer.parseInt(x.getName().replaceAll(strings[constants[0]], strings[constants[2]]));
        }
        return total;
    }

    public int[] getFilteredIds() {
        int[] filteredIds = EquipmentSetup.get().getIds();

        int count = constants[0];
        for (int j = constants[0]; isLess(j, filteredIds.length); j++) {
            if (isPositive(filteredIds[j])) {
                filteredIds[count++] = filteredIds[j];
            }
        }

        return Arrays.copyOf(filteredIds, count);
    }

}
