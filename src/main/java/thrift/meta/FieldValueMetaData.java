/*
 * Base metadata describing a field value by a type code. Subclasses add element, key/value or
 * struct-class details, and the two checks classify the code.
 */
package thrift.meta;

public class FieldValueMetaData {
    public final byte type;

    public FieldValueMetaData(byte type) {
        this.type = type;
    }

    public boolean isContainer() {
        return this.type == 15 || this.type == 13 || this.type == 14;
    }

    public boolean isStruct() {
        return this.type == 12;
    }
}
