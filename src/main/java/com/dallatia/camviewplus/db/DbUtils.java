/*
 * Decides whether a database file is encrypted by checking whether its first 16 bytes match the
 * plain SQLite header string.
 */
package com.dallatia.camviewplus.db;

import java.io.FileInputStream;
import java.io.IOException;

public class DbUtils {
    private static final String SQLITE_FORMAT_MAGIC = "SQLite format 3\0";

    public static boolean isDbEncrypted(String dbName) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(dbName);
            byte[] buffer = new byte[16];

            // If the read returns fewer than 16 bytes, as with a shorter file, or if an
            // IOException occurs (including a missing file), the method falls through and returns
            // false, meaning "not encrypted".
            if (fis.read(buffer) == 16) {
                // Decoded with the default charset; the header constant ends in a NUL, so it is
                // exactly 16 characters long.
                String bufferName = new String(buffer);
                return !bufferName.equals(SQLITE_FORMAT_MAGIC);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
