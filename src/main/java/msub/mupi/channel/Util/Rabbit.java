package msub.mupi.channel.Util;

/**
 * Converts Myanmar Unicode text to the Zawgyi encoding, whose fonts draw the marks in the order
 * they are stored: vowel sign E and medial ra go before their consonant, subscripts, kinzi and the
 * medials take Zawgyi's own code points.
 */
public class Rabbit {

    /**
     * Consonants plus the stacked glyphs made by the earlier rules, so the reorder rules move a
     * stacked pair as one consonant.
     */
    private static final String CONSONANT = "[\u1000-\u1021\u1086\u106E\u106F\u1091\u1092\u1097]";
    /**
     * Zero or more of the subscript glyphs produced by the virama rules.
     */
    private static final String BELOW = "[\u1060-\u106D\u1070-\u1085]*";

    /**
     * Pattern and replacement pairs, applied in this order.
     */
    private static final String[] RULES = {
            // kinzi (nga, asat, virama) is drawn above the consonant that follows it
            "\u1004\u103A\u1039(" + CONSONANT + ")", "$1\u1064",
            // stacks that Zawgyi draws as one glyph, then virama + consonant as a subscript
            "\u101E\u1039\u101E|\u103F", "\u1086",
            "\u100B\u1039\u100B", "\u1097", "\u100B\u1039\u100C", "\u1092",
            "\u100D\u1039\u100D", "\u106E", "\u100D\u1039\u100E", "\u106F", "\u100F\u1039\u100D", "\u1091",
            "\u1039\u1000", "\u1060", "\u1039\u1001", "\u1061", "\u1039\u1002", "\u1062",
            "\u1039\u1003", "\u1063", "\u1039\u1005", "\u1065", "\u1039\u1006", "\u1066",
            "\u1039\u1007", "\u1068", "\u1039\u1008", "\u1069", "\u1039\u100B", "\u106C",
            "\u1039\u100C", "\u106D", "\u1039\u100F", "\u1070", "\u1039\u1010", "\u1071",
            "\u1039\u1011", "\u1073", "\u1039\u1012", "\u1075", "\u1039\u1013", "\u1076",
            "\u1039\u1014", "\u1077", "\u1039\u1015", "\u1078", "\u1039\u1016", "\u1079",
            "\u1039\u1017", "\u107A", "\u1039\u1018", "\u107B", "\u1039\u1019", "\u107C",
            "\u1039\u101C", "\u1085",
            // vowel sign E, then medial ra, move in front of the consonant with its stack and medials
            "(" + CONSONANT + BELOW + "[\u103B-\u103E]*)\u1031", "\u1031$1",
            "(" + CONSONANT + BELOW + ")\u103C", "\u103C$1",
            // asat and the medials ya, ra, wa, ha each move down one code point
            "\u103A", "\u1039", "\u103B", "\u103A", "\u103C", "\u103B", "\u103D", "\u103C", "\u103E", "\u103D",
            // Zawgyi's combined glyphs: wa+ha, ha+u, ha+uu, tall aa+asat, kinzi+i/ii/anusvara, i+anusvara,
            // and the vowel U with ii
            "\u103C\u103D", "\u108A", "\u103D\u102F", "\u1088", "\u103D\u1030", "\u1089",
            "\u102B\u1039", "\u105A", "\u1064\u102D", "\u108B", "\u1064\u102E", "\u108C",
            "\u1064\u1036", "\u108D", "\u102D\u1036", "\u108E", "\u1025\u102E", "\u1026",
    };

    public static String uni2zg(String input) {
        String output = input;
        // Order matters. The reorder rules expect subscripts already converted, and the
        // combined-glyph rules use the shifted code points. The shifts run from low to high so
        // none is shifted twice: medial ra U+103C becomes U+103B and is left there, because U+103B
        // was handled one rule earlier. Patterns are regular expressions and $1 is a group
        // reference. A null input throws.
        for (int i = 0; i < RULES.length; i += 2) {
            output = output.replaceAll(RULES[i], RULES[i + 1]);
        }
        return output;
    }
}
