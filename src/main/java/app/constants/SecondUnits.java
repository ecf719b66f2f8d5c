/*
 * Time lengths in seconds as interface constants; DAY works out to 86,400.
 */
package app.constants;

public interface SecondUnits {
    int SECOND = 1;
    int MINUTE = 60;
    int HOUR = 60 * MINUTE;
    int DAY = 24 * HOUR;
}
