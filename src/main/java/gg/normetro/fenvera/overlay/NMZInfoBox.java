package gg.normetro.fenvera.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.fenvera.SquireFenveRa;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class NMZInfoBox extends OverlayPanel
{
    /**
     * Plugin Reference
     */
    private final SquireFenveRa plugin;

    private final TaskManager taskManager;

    private static int[] numbers;
    private static String[] strings;
    static
    {
        initNumbers();
        initStrings();
    }
    // DES-decrypts a Base64 string, the key being the first 8 bytes of the digest of the given key
    private static String decryptDes(String encoded, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    private static void initStrings()
    {
        strings = new String[numbers[6]];
        strings[numbers[1]] = decryptDes("", "");
        strings[numbers[4]] = decryptXor("", "");
        strings[numbers[5]] = decryptXor("", "");
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }
    private static boolean isLessThan(int left, int right)
    {
        return left < right;
    }
    private static void initNumbers()
    {
        numbers = new int[8];
        numbers[0] = 10;
        numbers[1] = 0;
        numbers[2] = 193;
        numbers[3] = 20;
        numbers[4] = 1;
        numbers[5] = 2;
        numbers[6] = 3;
        numbers[7] = 8;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        if (isNonZero(this.plugin.isPaintDisabled() ? 1 : 0))
        {
            return null;
        }
        this.panelComponent.setBorder(new Rectangle(numbers[0], numbers[0], numbers[0], numbers[0]));
        this.panelComponent.getChildren().add(TitleComponent.builder()
                                                      .color(ColorScheme.BRAND_ORANGE)
                                                      .text(strings[numbers[1]])
                                                      .build());
        this.panelComponent.setPreferredSize(new Dimension(numbers[2]+numbers[3], numbers[1]));
        Duration elapsed = Duration.between(this.plugin.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(LineComponent.builder()
                                                      .left(strings[numbers[4]])
                                                      .right(Time.format(elapsed))
                                                      .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                                                      .left(strings[numbers[5]])
                                                      .right(this.taskManager.getCurrentTask())
                                                      .build());
        return super.render(graphics);
    }

    @Inject
    public NMZInfoBox(final SquireFenveRa plugin)
    {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.setPosition(OverlayPosition.BOTTOM_LEFT);
    }
    // Base64-decodes the string and XORs it with the repeating key
    private static String decryptXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = numbers[1];
        while (isLessThan(i, length))
        {
            char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(sb);
    }
}
