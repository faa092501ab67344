/*
 * The constructor normalises the number once, and validate runs the format, birth-date and
 * check-character tests in that order, returning false at the first that fails.
 */
package com.pelvevik.modulebase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-digit resident ID number: digits, a real birth date not in the future, and the
 * ISO 7064 mod 11-2 check character.
 */
public class IDCardUtils {

    /**
     * Weight i is 2 to the power (17 - i) mod 11; e.g. 2^17 mod 11 = 7 for the first digit and 2
     * for the seventeenth.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private final String idCard;

    public IDCardUtils(String idCard) {
        // Upper-casing lets a lower-case x pass as the check character; null becomes empty and
        // then fails the pattern.
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
    }

    public boolean validate() {
        if (!idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        f.setLenient(false);
        try {
            // Characters 7 to 14 hold the birth date; the strict formatter rejects impossible
            // dates.
            Date birth = f.parse(idCard.substring(6, 14));
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 picks the expected character; e.g. a remainder of 2 requires
        // X and a remainder of 0 requires 1.
        return CHECK[sum % 11] == idCard.charAt(17);
    }
}
