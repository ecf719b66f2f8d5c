/*
 * Per-field metadata (name, type code and value description), plus a static registry that maps a
 * struct Class to its table of such entries.
 */
package thrift.meta;

import java.util.Hashtable;

public class StructMetaData {
    public final String fieldName;
    public final byte type;
    public final FieldValueMetaData valueMetaData;
    // Metadata maps registered per struct class
    private static Hashtable metaDataMap = new Hashtable();

    public StructMetaData(String f, byte t, FieldValueMetaData vMetaData) {
        this.fieldName = f;
        this.type = t;
        this.valueMetaData = vMetaData;
    }

    /**
     * Registering again for the same class replaces the earlier table; Hashtable rejects a null
     * key or table with NullPointerException.
     */
    public static void putStructMetaData(Class packageName, Hashtable tMap) {
        metaDataMap.put(packageName, tMap);
    }

    /**
     * On a miss it creates an instance and relies on the class's own setup to call
     * putStructMetaData. It then returns whatever is registered, which is null if that setup
     * registered nothing. Reflection failures are rethrown as RuntimeException naming the class.
     */
    public static Hashtable getStructMetaData(Class tClass) {
        if (!metaDataMap.containsKey(tClass)) {
            try {
                tClass.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException("InstantiationException for TBase class: " + tClass.getName() + ", message: " + e.getMessage());
            } catch (IllegalAccessException e) {
                throw new RuntimeException("IllegalAccessException for TBase class: " + tClass.getName() + ", message: " + e.getMessage());
            }
        }

        return (Hashtable)metaDataMap.get(tClass);
    }
}
