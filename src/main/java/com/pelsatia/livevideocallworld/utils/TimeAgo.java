package com.pelsatia.livevideocallworld.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Server dates (ISO-8601 UTC, e.g. "2020-09-02T12:42:50.000Z") shown in the device's time and locale. */
public class TimeAgo {
    public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public Locale locale = Locale.getDefault();

    public TimeAgo locale(Context ctx) {
        locale = ctx.getResources().getConfiguration().locale;
        return this;
    }

    /** A server date as "dd-MM-yyyy HH:mm:ss a" in local time; a date it cannot read comes back as it is. */
    public String getDate(String serverDate) {
        try {
            // Locale.US keeps the parse independent of the device locale. The 'Z' is a literal, so
            // UTC is set on the next line.
            SimpleDateFormat in = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            // 'a' adds AM/PM after a 24-hour HH. At UTC+2, "2020-09-02T12:42:50.000Z" gives
            // "02-09-2020 14:42:50 PM" in English.
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", locale).format(in.parse(serverDate));
        } catch (Exception e) {
            return serverDate;
        }
    }

    public String getTimeAgo(Date date) {
        // Whole minutes, rounded down. A date in the future gives a negative count and shows "just
        // now".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "just now";
        if (minutes < 60) return ago(minutes, "minute");
        if (minutes < 24 * 60) return ago(minutes / 60, "hour");
        // Covers 24 to 47 hours. From 48 hours on, the count is in whole days, so 50 hours is "2
        // days ago".
        if (minutes < 48 * 60) return "yesterday";
        return ago(minutes / (24 * 60), "day");
    }

    private static String ago(long n, String unit) {
        // Only exactly 1 stays singular: "1 hour ago", "5 minutes ago".
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }
}
