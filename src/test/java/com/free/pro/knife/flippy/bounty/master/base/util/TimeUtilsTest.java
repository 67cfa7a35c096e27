/*
 * Checks that TimeUtils.isSameDay treats two noons across a night with a clock change as different
 * days, even though they are only 23 hours apart.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import static org.junit.Assert.assertFalse;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;

public class TimeUtilsTest {

    private static long noon(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first sets the seconds and milliseconds to zero, so the only fields that differ
        // are the ones set below.
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** The day that the daily reset compares: the clocks spring forward in the night between. */
    @Test
    public void theDayAfterTheClocksSpringForwardIsAnotherDay() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            assertFalse(TimeUtils.isSameDay(noon(2024, Calendar.MARCH, 10), noon(2024, Calendar.MARCH, 11)));
        } finally {
            // Restores the zone so that other tests in the same JVM keep their own.
            TimeZone.setDefault(zone);
        }
    }
}
