package fenvera.tasks;

public class GearConstants
{
    public static int OVERLOAD_VARBIT;
    public static int DREAM_ACCEPT_WIDGET_CHILD;
    public static int DREAM_STATE_VARBIT;
    public static int DREAM_WIDGET_GROUP;
    public static int HERB_BOX_WIDGET_CHILD;
    public static final int REWARDS_WIDGET_CHILD;
    public static final int REWARDS_WIDGET_GROUP;
    public static int POTION_WIDGET_CHILD;
    public static int OVERLOAD_WIDGET_INDEX;
    public static int HERB_BOX_WIDGET_INDEX;
    public static int ABSORPTION_WIDGET_INDEX;
    public static int ABSORPTION_VARBIT;
    public static int value3948;
    public static int POINTS_VARP;
    public static final int REWARDS_WIDGET_INDEX;
    // Lookup table the fields above are assigned from
    private static int[] numbers;
    static
    {
        initNumbers();
        REWARDS_WIDGET_CHILD = numbers[0];
        REWARDS_WIDGET_GROUP = numbers[1];
        REWARDS_WIDGET_INDEX = numbers[0];
        POTION_WIDGET_CHILD = numbers[2];
        OVERLOAD_WIDGET_INDEX = numbers[3];
        HERB_BOX_WIDGET_CHILD = numbers[2];
        HERB_BOX_WIDGET_INDEX = numbers[4];
        ABSORPTION_WIDGET_INDEX = numbers[5];
        OVERLOAD_VARBIT = numbers[6];
        ABSORPTION_VARBIT = numbers[7];
        DREAM_STATE_VARBIT = numbers[8];
        DREAM_WIDGET_GROUP = numbers[9];
        DREAM_ACCEPT_WIDGET_CHILD = numbers[2];
        value3948 = numbers[10];
        POINTS_VARP = numbers[11];
    }
    private static void initNumbers()
    {
        numbers = new int[12];
        numbers[0] = 1;
        numbers[1] = 206;
        numbers[2] = 6;
        numbers[3] = 4;
        numbers[4] = 9;
        numbers[5] = 20;
        numbers[6] = 3953;
        numbers[7] = 3954;
        numbers[8] = 3946;
        numbers[9] = 129;
        numbers[10] = 3948;
        numbers[11] = 1060;
    }
}
