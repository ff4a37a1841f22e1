/*
 * Checks ChineseNumber.ToCH: one 零 marks zeros between nonzero digits, trailing zeros add nothing,
 * 15 has no leading 一, and ten thousands are written 萬.
 */
package wukong.paradice.thric.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The level numbers of the idiom screen. */
public class ChineseNumberTest {

    @Test
    public void zerosAreSpokenOnlyBetweenDigits() {
        assertEquals("十五", ChineseNumber.ToCH(15));
        assertEquals("一百零五", ChineseNumber.ToCH(105));
        assertEquals("一千零五十", ChineseNumber.ToCH(1050));
        assertEquals("一百", ChineseNumber.ToCH(100));
        assertEquals("一千", ChineseNumber.ToCH(1000));
        assertEquals("二萬", ChineseNumber.ToCH(20000));
    }
}
