/*
 * Spells a whole number in Chinese numerals according to its digit count. ToCH takes off the
 * leading digit, names it through GetCH with a place word (十, 百, 千, 萬) and recurses on the
 * remainder. It inserts 零 when the remainder is shorter than the place it follows. Numbers of six
 * or more digits fall through every branch and give an empty string.
 */
package wukong.paradice.thric.util;

public class ChineseNumber {

    /**
     * 将整数转成汉字
     */
    public static String ToCH(int number) {
        // The digit count chooses the branch. An input of 0 has one digit and gets the empty
        // string from GetCH.
        String str = String.valueOf(number);
        int len = str.length();
        String result = "";

        if (len == 1) {
            return "" + GetCH(number);
        } else if (str.length() == 2) {
            String ten = "";
            // A leading 1 drops its digit, so 12 gives 十二. 20 gives 二十 plus the empty text of
            // ToCH(0).
            if (!str.substring(0, 1).equals("1")) ten = GetCH(number / 10) + "十";
            else ten = "十";
            result = ten + ToCH(number % 10);

        } else if (str.length() == 3) {
            String hundreds = GetCH(number / 100);
            hundreds += "百";
            int tmp = number % 100;
            // A remainder under ten gets 零 for the empty tens place: 105 becomes 一百零五. A zero
            // remainder adds nothing: 100 becomes 一百.
            if (tmp != 0 && String.valueOf(tmp).length() < 2) {
                hundreds += "零";
            }
            result = hundreds + ToCH(tmp);
        } else if (str.length() == 4) {
            String thousand = GetCH(number / 1000);
            thousand += "千";
            int tmp = number % 1000;
            // Same 零 rule as above at the thousands place: 1050 leaves remainder 50, which has two
            // digits, so it yields 一千零五十.
            if (tmp != 0 && String.valueOf(tmp).length() < 3) {
                thousand += "零";
            }
            result = thousand + ToCH(tmp);
        } else if (str.length() == 5) {
            String ten_thousand = GetCH(number / 10000);
            ten_thousand += "萬";
            int tmp = number % 10000;
            if (tmp != 0 && String.valueOf(tmp).length() < 4) {
                ten_thousand += "零";
            }
            result = ten_thousand + ToCH(tmp);
        }
        return result;
    }

    /***
     *0-9转成汉字表示
     */
    private static String GetCH(int number) {
        // Yields the empty string for 0 and for any value outside 1-9, which is how a zero
        // remainder adds nothing to ToCH's result.
        String result = "";
        switch (number) {
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
            case 8:
                result = "八";
                break;
            case 9:
                result = "九";
                break;
        }
        return result;
    }
}
