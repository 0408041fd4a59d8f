// Stand-in for chatkit (com.stfalcon.chatkit): dates of messages and their day headers.
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    private DateFormatter() {
    }

    /** The text of a day's header. */
    public interface Formatter {
        String format(Date date);
    }

    public static String format(Date date, String template) {
        return date == null ? "" : new SimpleDateFormat(template, Locale.getDefault()).format(date);
    }

    /**
     * A null date throws NullPointerException in this stub, where chatkit throws
     * IllegalArgumentException.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar a = Calendar.getInstance();
        a.setTime(date1);
        Calendar b = Calendar.getInstance();
        b.setTime(date2);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(date, yesterday.getTime());
    }
}
