package msub.mupi.channel.Util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * uni2zg turns Unicode Myanmar text into Zawgyi, which stores text in visual order and uses its
 * own code points for medials and stacked glyphs.
 */
public class RabbitTest {

    @Test
    public void vowelEAndMedialRaGoBeforeTheirConsonant() {
        // ကြော်ငြာ "advertisement"
        assertEquals("\u1031\u103B\u1000\u102C\u1039\u103B\u1004\u102C",
                Rabbit.uni2zg("\u1000\u103C\u1031\u102C\u103A\u1004\u103C\u102C"));
    }

    @Test
    public void kinziIsWrittenAfterTheConsonantItSitsOn() {
        // အင်္ဂလိပ် "English"
        assertEquals("\u1021\u1002\u1064\u101C\u102D\u1015\u1039",
                Rabbit.uni2zg("\u1021\u1004\u103A\u1039\u1002\u101C\u102D\u1015\u103A"));
        // သင်္ကြန် "Thingyan": medial ra goes in front of the consonant that carries the kinzi
        assertEquals("\u101E\u103B\u1000\u1064\u1014\u1039",
                Rabbit.uni2zg("\u101E\u1004\u103A\u1039\u1000\u103C\u1014\u103A"));
    }

    /**
     * A consonant joined by U+1039 to the one after it becomes a single Zawgyi subscript code
     * point.
     */
    @Test
    public void stackedConsonantBecomesZawgyiSubscript() {
        // မန္တလေး "Mandalay"
        assertEquals("\u1019\u1014\u1071\u1031\u101C\u1038",
                Rabbit.uni2zg("\u1019\u1014\u1039\u1010\u101C\u1031\u1038"));
    }

    @Test
    public void medialsTakeZawgyiCodePointsAndCombinedGlyphs() {
        // ကျွန်တော် "I"
        assertEquals("\u1000\u103A\u103C\u1014\u1039\u1031\u1010\u102C\u1039",
                Rabbit.uni2zg("\u1000\u103B\u103D\u1014\u103A\u1010\u1031\u102C\u103A"));
        // လွှတ် "release" (wa+ha), မှု (ha+u), ပေါ် "on" (tall aa+asat)
        assertEquals("\u101C\u108A\u1010\u1039 \u1019\u1088 \u1031\u1015\u105A",
                Rabbit.uni2zg("\u101C\u103D\u103E\u1010\u103A \u1019\u103E\u102F \u1015\u1031\u102B\u103A"));
    }
}
