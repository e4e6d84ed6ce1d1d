package fenvera.tasks;

public class GearConstants
{
    public static int value3953;
    public static int thirdValue6;
    public static int value3946;
    public static int value129;
    public static int secondValue6;
    public static final int VALUE_1;
    public static final int VALUE_206;
    public static int value6;
    public static int value4;
    public static int value9;
    public static int value20;
    public static int value3954;
    public static int value3948;
    public static int value1060;
    public static final int SECOND_VALUE_1;
    // Lookup table the fields above are assigned from
    private static int[] numbers;
    static
    {
        initNumbers();
        VALUE_1 = numbers[0];
        VALUE_206 = numbers[1];
        SECOND_VALUE_1 = numbers[0];
        value6 = numbers[2];
        value4 = numbers[3];
        secondValue6 = numbers[2];
        value9 = numbers[4];
        value20 = numbers[5];
        value3953 = numbers[6];
        value3954 = numbers[7];
        value3946 = numbers[8];
        value129 = numbers[9];
        thirdValue6 = numbers[2];
        value3948 = numbers[10];
        value1060 = numbers[11];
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
