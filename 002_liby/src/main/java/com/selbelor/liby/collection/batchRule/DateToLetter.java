package com.selbelor.liby.collection.batchRule;

import java.util.Calendar;
import java.util.Date;

/**
 * @desc: 日期转字母: one character each for year, month and day, so a batch date takes three
 * characters. Each part is written as a base-36 digit (0-9, then A-Z): the year counts from 2000
 * (2026 gives "Q"), month 1-12 gives 1-9, A, B, C and day 1-31 gives 1-9, A-V.
 */
public abstract class DateToLetter {

    public static String getYmd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return letter((calendar.get(Calendar.YEAR) - 2000) % 36) + letter(calendar.get(Calendar.MONTH) + 1)
                + letter(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static String letter(int value) {
        return String.valueOf(Character.toUpperCase(Character.forDigit(value, 36)));
    }
}
