/*
 * Map metadata that adds separate descriptions for keys and values to the base type code; either
 * may itself describe a container or struct.
 */
package thrift.meta;

public class MapMetaData extends FieldValueMetaData {
    public final FieldValueMetaData keyMetaData;
    public final FieldValueMetaData valueMetaData;

    public MapMetaData(byte type, FieldValueMetaData kMetaData, FieldValueMetaData vMetaData) {
        super(type);
        this.keyMetaData = kMetaData;
        this.valueMetaData = vMetaData;
    }
}
