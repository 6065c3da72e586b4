// Stand-in for the base module's date utilities, in the system time zone.
package kd.wtc.wtbs.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import kd.bos.service.KDDateUtils;

public class WTCDateUtils {

    public static Date str2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException exception) {
            return null;
        }
    }

    public static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate();
    }

    public static Date toDate(LocalDateTime dateTime) {
        return Date.from(dateTime.atZone(KDDateUtils.getSysTimeZone().toZoneId()).toInstant());
    }
}
