/*
 * Formats time spans and builds relative time text. formatDuration renders a length in
 * milliseconds as a clock string, and isOverOneHour tells whether a length reaches an hour.
 * getRelativeTimeString compares a date with the current time and picks a localized string from
 * app resources by the largest elapsed unit.
 */
package com.galvano.spoch.utils;

import android.content.Context;

import com.galvano.spoch.main.core.SpochApplication;

import java.util.Date;
import java.util.Formatter;

import org.joda.time.DateTime;

public class TimeUtil
{
    /**
     * Negative input returns an empty string. Example: 3,723,450 ms gives hours 1, minutes 2,
     * seconds 3 and the two-digit fraction 45. That prints "01:02:03.45" with hours, or "02:03.45"
     * without. Minutes wrap at 60, so without hours a whole hour is dropped rather than added to
     * the minutes.
     */
    public static String formatDuration(long millis, boolean withHour)
    {
        if (millis < 0)
        {
            return "";
        }

        long tenths = millis % 1000 / 10;
        long seconds = millis / 1000 % 60;
        long minutes = millis / 1000 / 60 % 60;
        long hours = millis / 1000 / 3600;

        Formatter formatter = new Formatter();

        if (withHour)
        {
            return formatter.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, tenths).toString();
        }
        else
        {
            return formatter.format("%02d:%02d.%02d", minutes, seconds, tenths).toString();
        }
    }

    /**
     * True from 3,600,000 ms upward, where the integer division reaches 1. Values of 3,599,999 ms
     * or less, including negative ones, give false.
     */
    public static boolean isOverOneHour (long millis)
    {
        boolean result = false;

        long hours = millis / 3600000;
        if(hours>0)
        {
            result = true;
        }

        return result;
    }


    public static String getRelativeTimeString(Date date)
    {
        DateTime convertedDate = new DateTime(date);
        DateTime now = new DateTime(new DateTime());

        long milliseconds = now.getMillis() - convertedDate.getMillis();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long weeksInMilli = daysInMilli * 7;
        // Months count as 30 days and years as 365, so 45 days reads as one month and 400 days as
        // one year.
        long monthsInMilli = daysInMilli * 30;
        long yearsInMilli = daysInMilli * 365;

        long yearsPassed = milliseconds / yearsInMilli;
        long monthsPassed = milliseconds / monthsInMilli;
        long weeksPassed = milliseconds / weeksInMilli;
        long daysPassed = milliseconds / daysInMilli;
        long hoursPassed = milliseconds / hoursInMilli;
        long minutesPassed = milliseconds / minutesInMilli;
        long secondsPassed = milliseconds / secondsInMilli;
        Context theContext = SpochApplication.getInstance();
        // Units are tested from largest to smallest. Each unit has a form for 2 or more, filled
        // with the count as text, and a form without a count for exactly 1. Under three seconds,
        // or for a future date where the difference is negative, every test fails and the last
        // string is returned.
        if (yearsPassed >= 2)
        {
            return String.format(theContext.getString(2131952455), yearsPassed + "");
        }
        else if (yearsPassed >= 1)
        {
            return theContext.getString(2131952454);
        }
        else if (monthsPassed >= 2)
        {
            return String.format(theContext.getString(2131952449), monthsPassed + "");
        }
        else if (monthsPassed >= 1)
        {
            return theContext.getString(2131952448);
        }
        else if (weeksPassed >= 2)
        {
            return String.format(theContext.getString(2131952453), weeksPassed + "");
        }
        else if (weeksPassed >= 1)
        {
            return theContext.getString(2131952452);
        }
        else if (daysPassed >= 2)
        {
            return String.format(theContext.getString(2131952443), daysPassed + "");
        }
        else if (daysPassed > 0)
        {
            return theContext.getString(2131952442);
        }
        else if (hoursPassed >= 2)
        {
            return String.format(theContext.getString(2131952445), hoursPassed + "");
        }
        else if (hoursPassed > 0)
        {
            return theContext.getString(2131952444);
        }
        else if (minutesPassed >= 2)
        {
            return String.format(theContext.getString(2131952447), minutesPassed + "");
        }
        else if (minutesPassed >= 1)
        {
            return theContext.getString(2131952446);
        }
        else if (secondsPassed >= 3)
        {
            return String.format(theContext.getString(2131952451), secondsPassed + "");
        }
        return theContext.getString(2131952450);
    }
}
