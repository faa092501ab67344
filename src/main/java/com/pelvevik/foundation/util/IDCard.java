/*
 * Validates ID numbers by shape, birth date and check digit; a single shared instance is used. A
 * 15-digit number only needs a real past date, while an 18-character number must also match its
 * weighted check character.
 */
package com.pelvevik.foundation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks a mainland resident ID number: 18 characters with a valid birth date and check digit
 * (GB 11643), or the old 15-digit form with a valid birth date.
 */
public class IDCard {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final IDCard INSTANCE = new IDCard();

    public static IDCard getInstance() {
        return INSTANCE;
    }

    public boolean verify(String id) {
        if (id == null) {
            return false;
        }
        // Trimming and upper-casing let a lowercase x pass as the check character.
        id = id.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) {
            // The six digits at positions 6 to 11 are a two-digit year, month and day, so 19 is
            // prefixed.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: if the weighted sum is 189, 189 % 11 = 2, and CHECK_CODES gives 'X' as the last
        // character.
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over.
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
