/*
 * Carries a positional list of values as a thrift struct whose field ids start at firstId, so
 * value i travels as field firstId + i. write sends only the non-null values, and read fills the
 * shared values array in place. Fields with an id outside the range or of another wire type are
 * skipped. The TBase field-access methods offer no access, so the decoded data is reached only
 * through values.
 */
package com.amazon.whisperlink.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.lang.reflect.Type;

/**
 * The arguments or the result of one service call as a thrift struct: value i has field id
 * firstId + i and the given type. Null values are not written.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class ValueList implements TBase {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final Type[] types;
    // Package-visible so the decoded values can be taken after read; index i matches types[i].
    final Object[] values;
    private final int firstId;

    ValueList(String name, Type[] types, Object[] values, int firstId) {
        this.name = name;
        this.types = types;
        this.values = values;
        this.firstId = firstId;
    }

    @Override
    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct(name));
        for (int i = 0; i < types.length; i++) {
            if (values[i] == null) {
                continue;
            }
            // The field name is just "f" plus the id; the position is carried by the id, e.g.
            // firstId 1 and i 2 give field 3.
            out.writeFieldBegin(new TField("f" + (firstId + i), ThriftStruct.ttype(types[i]), (short) (firstId + i)));
            ThriftStruct.writeValue(out, types[i], values[i]);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField f = in.readFieldBegin();
            if (f.type == TType.STOP) {
                break;
            }
            // Maps the wire id back to an index: with firstId 1, field 3 lands in values[2]. An
            // unknown id or a mismatched wire type is skipped rather than failing, and a value
            // with no field keeps whatever it held before.
            int i = f.id - firstId;
            if (i < 0 || i >= types.length || ThriftStruct.ttype(types[i]) != f.type) {
                TProtocolUtil.skip(in, f.type);
            } else {
                values[i] = ThriftStruct.readValue(in, types[i]);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return false;
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return null;
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
    }

    @Override
    public TBase deepCopy() {
        // The copy shares types but gets its own values array; the elements themselves are not
        // copied.
        return new ValueList(name, types, values.clone(), firstId);
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(values, null);
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
