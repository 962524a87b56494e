/*
 * Static SimpleDateFormat helpers format and parse dates, mostly in the default locale. Other
 * helpers shift a calendar by whole days, compare calendars at day granularity through era, year
 * and day of year, and list month names. The formatting and parsing helpers print failures and
 * return fallback values. stringDateToMillis is the exception: it throws on failure.
 */
package com.almedex.gezginfest.util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateUtil {

    @SuppressWarnings("unused")
    public enum DatePatternEnums {
        yy("yy"),
        dd("dd"),
        EEE("EEE"),
        EEEE("EEEE"),
        yyyy("yyyy"),
        dd_MMMM("dd MMMM"),
        MMMM("MMMM"),
        dd_MMM("dd MMM"),
        dd_MMMM_kk_mm("dd MMMM kk:mm"),
        dd_MMMM_yyyy("dd MMMM yyyy"),
        kk_mm("kk:mm"),
        dd_MM_yyyy__HH_mm("dd.MM.yyyy HH:mm"),
        dd_MMMM_EEEE("d MMMM EEEE"),
        yyyy_MM_dd("yyyy-MM-dd"),
        yyyy_MM_dd_kk_mm_ss("yyyy-MM-dd kk:mm:ss"),
        dd_MMMM_yyyy_kk_mm("dd MMMM yyyy kk:mm"),
        generalDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        private String pattern;

        DatePatternEnums(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * This function formats dates with input patterns
     *
     * @param inputPattern  : model: "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ssZ", "EEE, dd MMMM yyyy HH:mm"
     * @param outputPattern : model: "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ssZ", "EEE, dd MMMM yyyy HH:mm"
     * @param inputDateStr  : 2016-05-08T16:24:14.133Z
     * @return result
     */
    public static String getFormattedDate(String inputPattern, String outputPattern, String inputDateStr) {
        // Any failure, such as text that does not match the input pattern or a null string, is
        // printed and leaves the result empty.
        Date inputDate;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        String result = "";

        try {
            inputDate = inputFormat.parse(inputDateStr);
            result = outputFormat.format(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * This function formats dates with input patterns
     *
     * @param outputPattern : model: "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ssZ", "EEE, dd MMMM yyyy HH:mm"
     * @return result
     */
    public static String getFormattedDate(String outputPattern, Calendar date) {
        // A null calendar throws inside the try and is caught, so the method returns an empty
        // result rather than failing.
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        String result = "";
        try {
            result = outputFormat.format(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * returns today shifted by the given number of days
     *
     * @param day days
     * @return calendar
     */
    public static Calendar getChangedDate(int day) {
        // Calendar.add carries into the larger fields. Adding 1 on a year's last day gives the
        // next year's first day, a negative count moves back, and the time of day is kept.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, day);
        return date;
    }

    public static Calendar getChangedDateCalendar(Calendar date, int day) {
        // Works on a clone so that the caller's calendar is left unchanged.
        Calendar newCal = (Calendar) date.clone();
        newCal.add(Calendar.DAY_OF_YEAR, day);
        return newCal;
    }

    public static Calendar stringToCalendar(String dateFormat, String dateString) {
        // If parsing fails, the calendar still holds the current time, and the caller cannot tell
        // this apart from a successful parse.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            Date date = sdf.parse(dateString);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * return the next day
     *
     * @return tomorrow
     */
    public static Calendar getTomorrow() {
        return getChangedDate(1);
    }

    /**
     * false: not the same day true:the same day
     *
     * @param cal1 Calendar 1
     * @param cal2 Calendar 2
     * @return is same day
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Time of day is ignored: two calendars match whenever era, year and day of year agree,
        // each read in its own time zone.
        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Check if cal1 is before cal2 day.
     *
     * @param cal1 Calendar 1
     * @param cal2 Calendar 2
     * @return isBeforeDay
     */
    public static boolean isBeforeDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Compares the era first, then the year, and only then the day of year. Equal days
            // return false, so the test is strict.
            if (cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA))
                return true;
            if (cal1.get(Calendar.ERA) > cal2.get(Calendar.ERA))
                return false;
            if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR))
                return true;
            if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR))
                return false;
            return cal1.get(Calendar.DAY_OF_YEAR) < cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Check if cal1 is after cal2
     *
     * @param cal1 Calendar 1
     * @param cal2 Calendar 2
     * @return is after day
     */
    public static boolean isAfterDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Mirrors isBeforeDay with the comparisons reversed. The same day returns false.
            if (cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA))
                return false;
            if (cal1.get(Calendar.ERA) > cal2.get(Calendar.ERA))
                return true;
            if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR))
                return false;
            if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR))
                return true;
            return cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    public static long stringDateToMillis(String stringDate, String pattern) {
        Date mDates = null;
        // Unlike the other parsers, this one uses the default locale implicitly and throws instead
        // of returning a fallback. The result is epoch milliseconds, read in the default time
        // zone.
        SimpleDateFormat mDateFormat = new SimpleDateFormat(pattern);
        try {
            mDates = mDateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (mDates == null) {
            throw new IllegalArgumentException("The mDates must not be null");
        }

        return mDates.getTime();
    }

    public static List<String> getMonthNameByLocale(Locale locale) {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
        // throws.
        DateFormatSymbols symbols = new DateFormatSymbols(locale);
        String[] monthNames = symbols.getMonths();
        return Arrays.asList(monthNames);
    }
}
