/*
 * Time lengths in milliseconds, each built from the one before, plus a source-only marker
 * annotation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MillisUnits {

    public static final int MILLISECOND = 1;

    public static final int SECOND = 1000;

    public static final int MINUTE = 60 * SECOND;

    public static final int HOUR = 60 * MINUTE;

    /**
     * 24 × 3,600,000 = 86,400,000 ms, well inside int range.
     */
    public static final int DAY = 24 * HOUR;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MillisUnitMarker {
    }
}
