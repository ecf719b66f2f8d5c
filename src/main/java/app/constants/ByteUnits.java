/*
 * Byte size constants in powers of 1024, plus a source-only marker annotation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ByteUnits {

    public static final int BYTE = 1;

    public static final int KILOBYTE = 1024;

    public static final int MEGABYTE = 1024 * KILOBYTE;

    /**
     * 1024 × 1024 × 1024 = 1,073,741,824, which still fits in int.
     */
    public static final int GIGABYTE = 1024 * MEGABYTE;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ByteUnitMarker {
    }
}
