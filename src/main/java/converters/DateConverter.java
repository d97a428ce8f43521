/*
 * The two methods are inverses: a Date 1,500 ms after the epoch is stored as 1500 and read back as
 * an equal Date, keeping the milliseconds.
 */
package converters;

import java.util.Date;

/**
 * Room type converter that stores a Date as epoch milliseconds in an INTEGER column. A null value
 * stays null both ways.
 */
public final class DateConverter {

    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
