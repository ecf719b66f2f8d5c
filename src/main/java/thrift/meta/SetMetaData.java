/*
 * Set metadata that adds the description of its elements to the base type code.
 */
package thrift.meta;

public class SetMetaData extends FieldValueMetaData {
    public final FieldValueMetaData elementMetaData;

    public SetMetaData(byte type, FieldValueMetaData eMetaData) {
        super(type);
        this.elementMetaData = eMetaData;
    }
}
