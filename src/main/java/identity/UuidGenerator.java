package identity;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the uuid that identifies this device to others: random, 32 hex digits.
 */
public final class UuidGenerator {
    private UuidGenerator() {
    }

    public static String generateUuid(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
