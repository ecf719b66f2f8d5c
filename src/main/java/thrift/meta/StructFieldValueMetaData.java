/*
 * Metadata for a field that holds a struct, recording that struct's Class.
 */
package thrift.meta;

public class StructFieldValueMetaData extends FieldValueMetaData {
    public final Class structClass;

    public StructFieldValueMetaData(byte type, Class sClass) {
        super(type);
        this.structClass = sClass;
    }
}
