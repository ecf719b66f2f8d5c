/*
 * List metadata that adds the description of its elements to the base type code.
 */
package thrift.meta;

public class ListMetaData extends FieldValueMetaData {
    public final FieldValueMetaData elementMetaData;

    public ListMetaData(byte type, FieldValueMetaData eMetaData) {
        super(type);
        this.elementMetaData = eMetaData;
    }
}
