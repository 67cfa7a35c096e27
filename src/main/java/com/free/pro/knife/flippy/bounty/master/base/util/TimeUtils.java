/*
 * Static date and time helpers built on Calendar and SimpleDateFormat in the device's default time
 * zone, covering day, week and same-day comparisons, start-of-day and start-of-week timestamps,
 * and formatted current times. calcWeekOffset builds on calcDayOffset, and both isSameDay
 * overloads build on getTimeDistance. isDiffDayForSign is the only one that cuts days at a fixed
 * UTC+8 midnight instead of the local one.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Computed in int and then widened; 86,400,000 for a day fits in an int.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;
    public static final long ONE_HOUR = 60 * 60 * 1000;
    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_SEC = 1000;

    /**
     * Calendar-day difference in the default time zone, ignoring time of day. E.g. 2023-12-31 to
     * 2024-01-01: 365 for 2023, plus 1 - 365, gives 1; the other way round it gives -1.
     */
    public static int calcDayOffset(final Date start, final Date end) {
        // Swapping keeps start before end so the year loop below only counts forward, and the
        // minus restores the sign.
        if (end.before(start)) {
            return -calcDayOffset(end, start);
        }
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        int startDay = startCal.get(Calendar.DAY_OF_YEAR);
        int endDay = endCal.get(Calendar.DAY_OF_YEAR);
        int startYear = startCal.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);
        if (startYear != endYear) {
            int timeDistance = 0;
            // Under the Gregorian leap rule, each full year from startYear up to endYear - 1 adds
            // its own length, and the day-of-year difference then corrects for where in those
            // years the dates fall.
            for (int i = startYear; i < endYear; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            return timeDistance + (endDay - startDay);
        } else {
            return endDay - startDay;
        }
    }

    /**
     * Weeks run Monday to Sunday: whole weeks come from dayOffset / 7, and prefixNum adds one more
     * when the leftover days cross a week boundary. E.g. start Saturday (6), end the Monday after:
     * dayOffset 2, 6 + 2 = 8 > 7, so 0 + 1 = 1. Start Monday (1), end the Sunday before: dayOffset
     * -1, 1 - 1 = 0 < 1, so 0 - 1 = -1.
     */
    public static int calcWeekOffset(final Date start, final Date end) {
        int prefixNum = 0;
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        // DAY_OF_WEEK counts Sunday as 1, so this gives Monday 1 up to Saturday 6, and Sunday is
        // moved from 0 to 7.
        int startWeek = startCal.get(Calendar.DAY_OF_WEEK) - 1;
        if (startWeek == 0) startWeek = 7;
        int dayOffset = calcDayOffset(start, end);
        if (dayOffset > 0) {
            prefixNum = startWeek + dayOffset % 7 > 7 ? 1 : 0;
        } else {
            // Java's % keeps the sign of dayOffset, so the leftover here is zero or negative.
            prefixNum = (startWeek + dayOffset % 7 < 1 ? -1 : 0);
        }
        return dayOffset / 7 + prefixNum;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        return format.format(new Date());
    }

    public static String getCurrentHourAndMin() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Each year of difference counts as 365 days whatever its length; within one year this is the
     * plain day-of-year difference, negative when time2 falls on an earlier day.
     */
    public static int getDayInterval(long time1, long time2) {
        Calendar oldDay = Calendar.getInstance();
        oldDay.setTimeInMillis(time1);
        Calendar currentDay = Calendar.getInstance();
        currentDay.setTimeInMillis(time2);
        return (currentDay.get(Calendar.YEAR) - oldDay.get(Calendar.YEAR)) * 365
                + (currentDay.get(Calendar.DAY_OF_YEAR) - oldDay.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Gives midnight of the Sunday that begins the current week when weeks start on Sunday, so on
     * a Sunday it is that same day's midnight.
     */
    public static long getThisWeekBeginTime() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Absolute number of whole days between the starts of the two dates' days.
     *
     * @param currentDate
     * @param referenceDate
     */
    public static long getTimeDistance(Date currentDate, Date referenceDate) {
        final Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent.setTime(currentDate);
        // getMinimum is 0 for each of these fields, so both dates are cut to local midnight; the
        // reference calendar can use calendarCurrent's minima because they are the same.
        calendarCurrent.set(Calendar.HOUR_OF_DAY, calendarCurrent.getMinimum(Calendar.HOUR_OF_DAY));
        calendarCurrent.set(Calendar.MINUTE, calendarCurrent.getMinimum(Calendar.MINUTE));
        calendarCurrent.set(Calendar.SECOND, calendarCurrent.getMinimum(Calendar.SECOND));
        calendarCurrent.set(Calendar.MILLISECOND, calendarCurrent.getMinimum(Calendar.MILLISECOND));

        final Calendar calendarReference = Calendar.getInstance();
        calendarReference.setTime(referenceDate);
        calendarReference.set(Calendar.HOUR_OF_DAY, calendarCurrent.getMinimum(Calendar.HOUR_OF_DAY));
        calendarReference.set(Calendar.MINUTE, calendarCurrent.getMinimum(Calendar.MINUTE));
        calendarReference.set(Calendar.SECOND, calendarCurrent.getMinimum(Calendar.SECOND));
        calendarReference.set(Calendar.MILLISECOND, calendarCurrent.getMinimum(Calendar.MILLISECOND));

        long timeDistance = calendarReference.getTime().getTime()
                - calendarCurrent.getTime().getTime();

        // The gap between two local midnights in whole days, always made positive. Rounding keeps
        // a day of 23 or 25 hours, where daylight saving time changes, at one day.
        timeDistance = Math.abs(Math.round((double) timeDistance / ONE_DAY));
        return timeDistance;

    }

    /**
     * Formats the given hour and minute on today's date: 14 and 5 give 14:05 under the 24-hour
     * setting, otherwise 02:05 followed by the locale's afternoon marker.
     */
    public static String getTimeString(Context context, int hourOfDay, int minute) {
        boolean is24Hour = is24Hour(context);
        SimpleDateFormat formatter = new SimpleDateFormat(
                is24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);

        return formatter.format(c.getTime());
    }

    public static long getTodayBeginTime() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Month. Day, Year
     */
    public static String getUsFormatCurrentDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("MMM. d, yyyy");
        return format.format(date);
    }

    /**
     * Only the setting value "24" counts; "12" or no setting at all means 12-hour.
     */
    public static boolean is24Hour(Context context) {
        return "24".equals(Settings.System.getString(
                context.getContentResolver(), Settings.System.TIME_12_24));
    }

    /**
     * Subtracting the remainder after an 8-hour shift finds each time's latest UTC+8 midnight, so
     * the result is true only when now falls on a later UTC+8 day than last. E.g. last at 15:00
     * UTC and now at 17:00 UTC on the same day: the midnights are last - 23 h and now - 1 h, which
     * lie 24 h apart, so the result is true.
     */
    public static boolean isDiffDayForSign(long now,long last){
        return ((now-((now+8*ONE_HOUR)%ONE_DAY))-(last-((last+8*ONE_HOUR)%ONE_DAY)))>=ONE_DAY;
    }

    public static boolean isSameDay(long compareTime, long time) {
        return getTimeDistance(new Date(compareTime), new Date(time)) == 0;
    }

    public static boolean isSameDay(Date now,Date targetDate){
        long timeDistance = getTimeDistance(now,targetDate);
        return timeDistance == 0;
    }

    /**
     * WEEK_OF_YEAR follows the default locale's week rules, so two times can share a week in one
     * locale and not in another.
     */
    public static boolean isSameWeek(long now,long last){
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date(now));
        int year = calendarNow.get(Calendar.YEAR);
        Calendar calendarLast = Calendar.getInstance();
        calendarLast.setTime(new Date(last));
        int yearLast = calendarLast.get(Calendar.YEAR);
        int weekOfYearLast = calendarLast.get(Calendar.WEEK_OF_YEAR);
        int weekOfYear = calendarNow.get(Calendar.WEEK_OF_YEAR);
        // Compares week years: a late-December day in week 1 belongs to the next year, and an
        // early-January day in the last week to the year before.
        if (weekOfYear == 1 && calendarNow.get(Calendar.MONTH) == Calendar.DECEMBER) year++;
        if (weekOfYear > 50 && calendarNow.get(Calendar.MONTH) == Calendar.JANUARY) year--;
        if (weekOfYearLast == 1 && calendarLast.get(Calendar.MONTH) == Calendar.DECEMBER) yearLast++;
        if (weekOfYearLast > 50 && calendarLast.get(Calendar.MONTH) == Calendar.JANUARY) yearLast--;
        return year == yearLast && weekOfYearLast == weekOfYear;
    }
}
