/*
 * Returns Unix time in seconds, four hours after now, from the default Calendar.
 */
package com.obneto.app.activity;

import java.util.Calendar;

public class TimeExpiration {
    public static long generateTimeExpiration() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.HOUR, 4);
        return (date.getTimeInMillis()) / 1000;
    }
}
