/*
 * Formats a date as a Chinese relative time. The parent SimpleDateFormat renders year, month-day
 * and time separated by spaces, and format splits that text and keeps the parts that fit how far
 * the date lies from now. The result is then passed through the template string, where %s receives
 * the chosen text.
 */
package com.ft.baselibrary.util;

import android.support.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Desc: 按与当前时间的远近动态格式化时间
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    public static String[] weekDayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Index 0 is used only for hour 12; other hours use hour / 6 + 1.
     */
    public static String[] dayPeriodNames = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
    public static Locale locale = Locale.CHINA;
    public String template = "%s";

    public DynamicTimeFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    public DynamicTimeFormat(String yearFormat, String monthDayFormat, String timeFormat) {
        // The three parts are joined with single spaces, which format later splits on, so none of
        // the part patterns may contain a space.
        super(String.format(locale, "%s %s %s", yearFormat, monthDayFormat, timeFormat), locale);
    }

    public DynamicTimeFormat(String template) {
        this();
        this.template = template;
    }

    public DynamicTimeFormat(String template, String yearFormat, String monthDayFormat, String timeFormat) {
        this(yearFormat, monthDayFormat, timeFormat);
        this.template = template;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        StringBuffer sb = super.format(date, toAppendTo, pos);
        // After super.format, the inherited calendar holds the formatted date, while the local
        // calendar holds the current time.
        Calendar standard = calendar;
        Calendar calendar = Calendar.getInstance();
        int hour = standard.get(Calendar.HOUR_OF_DAY);
        String[] strs = sb.toString().split(" ");
        // For example 14:30 gives 14 / 6 + 1 = 3, so "下午 14:30"; 03:00 gives index 1.
        String time = (hour == 12 ? dayPeriodNames[0] : dayPeriodNames[hour / 6 + 1]) + " " + strs[2];
        String dayTime = strs[1] + " " + time;
        String yearDayTime = strs[0] + dayTime;

        // Clears the buffer, including any text passed in, now that its parts are saved in strs.
        toAppendTo.delete(0, toAppendTo.length());

        if (calendar.get(Calendar.YEAR) == standard.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) == standard.get(Calendar.MONTH)) {
                // A negative difference, meaning a future date, falls to default and shows
                // month-day and time.
                switch (calendar.get(Calendar.DAY_OF_MONTH) - standard.get(Calendar.DAY_OF_MONTH)) {
                    case 0:
                        toAppendTo.append(time);
                        break;
                    case 1:
                        toAppendTo.append("昨天 ").append(time);
                        break;
                    case 2:
                        toAppendTo.append("前天 ").append(time);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Three to six days back shows a weekday name only within the same week of
                        // the month and not for Sunday.
                        if (standard.get(Calendar.WEEK_OF_MONTH) == calendar.get(Calendar.WEEK_OF_MONTH)) {
                            if (standard.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                toAppendTo.append(weekDayNames[standard.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(time);
                            } else {
                                toAppendTo.append(dayTime);
                            }
                        } else toAppendTo.append(dayTime);

                        break;
                    default:
                        toAppendTo.append(dayTime);
                }
            } else {
                toAppendTo.append(dayTime);
            }
        } else {
            toAppendTo.append(yearDayTime);
        }

        // Appends the templated text after the plain result, then deletes the plain part so only
        // the template output remains.
        int len = toAppendTo.length();
        toAppendTo.append(String.format(locale, template, toAppendTo.toString()));
        toAppendTo.delete(0, len);

        return toAppendTo;
    }
}
