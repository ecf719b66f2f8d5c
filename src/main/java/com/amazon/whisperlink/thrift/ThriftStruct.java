/*
 * Serializes subclasses with reflection instead of generated code. fields() builds and caches, per
 * class, the public instance fields sorted by fieldOrder(), and every other method goes through
 * that list; a field's position plus one is its thrift id. write and read walk the list, using
 * ttype to pick the wire type from the Java type. writeValue and readValue recurse into lists,
 * sets, maps and nested structs. deepCopy, equals, hashCode and toString walk the same fields.
 */
package com.amazon.whisperlink.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the thrift structs of the service API. A struct's fields are its public instance
 * fields; the n-th field that fieldOrder() names has thrift id n. Values are String, boxed
 * numbers and Boolean, byte[], enums implementing TEnum (sent as i32), other structs, and List,
 * Set and Map of these. A null field is unset and not written.
 */
public abstract class ThriftStruct<T extends ThriftStruct<T>> implements TBase<T, ThriftStruct.FieldId>, java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by all subclasses and threads. computeIfAbsent builds each class's list once, so
     * fieldOrder() must return the same names for every instance of a class.
     */
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** The id and name of one field of a struct. */
    public static final class FieldId implements TFieldIdEnum {
        private final short id;
        private final String name;

        FieldId(short id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return id;
        }

        @Override
        public String getFieldName() {
            return name;
        }
    }

    /**
     * The names of the struct's fields in thrift id order, as declared; reflection gives fields in
     * no set order (alphabetical on Android).
     */
    protected abstract String[] fieldOrder();

    private List<Field> fields() {
        return FIELDS.computeIfAbsent(getClass(), c -> {
            List<Field> list = new ArrayList<>();
            for (Field f : c.getFields()) {
                // Leaves out static fields and any public instance field declared on ThriftStruct
                // itself; public fields inherited from intermediate classes are kept.
                if (!Modifier.isStatic(f.getModifiers()) && f.getDeclaringClass() != ThriftStruct.class) {
                    list.add(f);
                }
            }
            List<String> order = Arrays.asList(fieldOrder());
            // A field not named in fieldOrder() gets index -1 and sorts ahead of all named ones,
            // moving every named field's id up by one. For Route, sid would then become id 2.
            list.sort(Comparator.comparingInt(f -> order.indexOf(f.getName())));
            return list;
        });
    }

    private Field field(FieldId id) {
        // Thrift ids start at 1 and list indexes at 0, hence the minus one; an id outside 1..size
        // throws IndexOutOfBoundsException.
        return fields().get(id.getThriftFieldId() - 1);
    }

    @Override
    public FieldId fieldForId(int fieldId) {
        List<Field> f = fields();
        // Unlike field(), an out-of-range id returns null here instead of throwing.
        if (fieldId < 1 || fieldId > f.size()) {
            return null;
        }
        // A new FieldId is built on every call; none are cached.
        return new FieldId((short) fieldId, f.get(fieldId - 1).getName());
    }

    @Override
    public boolean isSet(FieldId id) {
        // A primitive field comes back boxed and is never null, so it always counts as set.
        return getFieldValue(id) != null;
    }

    @Override
    public Object getFieldValue(FieldId id) {
        try {
            return field(id).get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setFieldValue(FieldId id, Object value) {
        try {
            field(id).set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void clear() {
        for (Field f : fields()) {
            try {
                f.set(this, null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T deepCopy() {
        try {
            // Requires a no-argument constructor; without one, the ReflectiveOperationException is
            // rethrown as IllegalStateException.
            T copy = (T) getClass().getDeclaredConstructor().newInstance();
            for (Field f : fields()) {
                // Each value goes through copyValue, so nested structs, byte arrays and
                // collections become new objects, while strings, boxed numbers and enums are
                // shared as they are.
                f.set(copy, copyValue(f.get(this)));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object v) {
        if (v instanceof ThriftStruct) {
            return ((ThriftStruct<?>) v).deepCopy();
        } else if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        } else if (v instanceof List) {
            // Any List comes back as an ArrayList whatever type the source list had; sets and maps
            // likewise become HashSet and HashMap.
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) {
                l.add(copyValue(o));
            }
            return l;
        } else if (v instanceof Set) {
            Set<Object> s = new HashSet<>();
            for (Object o : (Set<?>) v) {
                s.add(copyValue(o));
            }
            return s;
        } else if (v instanceof Map) {
            Map<Object, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                m.put(copyValue(e.getKey()), copyValue(e.getValue()));
            }
            return m;
        }
        return v;
    }

    @Override
    public void write(TProtocol out) throws TException {
        // The struct takes the simple class name, for example Route.
        out.writeStructBegin(new TStruct(getClass().getSimpleName()));
        List<Field> f = fields();
        for (int i = 0; i < f.size(); i++) {
            Object v;
            try {
                v = f.get(i).get(this);
            } catch (IllegalAccessException e) {
                throw new TException(e);
            }
            // Null fields are skipped, so unset fields are not sent and the reader keeps whatever
            // value it already holds for them.
            if (v == null) {
                continue;
            }
            Type type = f.get(i).getGenericType();
            // The id is the list position plus one, so Route's version, sixth in fieldOrder, goes
            // out as id 6 with type I16.
            out.writeFieldBegin(new TField(f.get(i).getName(), ttype(type), (short) (i + 1)));
            writeValue(out, type, v);
            out.writeFieldEnd();
        }
        // The stop marker ends the struct; read loops until it sees it.
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public void read(TProtocol in) throws TException {
        List<Field> f = fields();
        in.readStructBegin();
        while (true) {
            TField tf = in.readFieldBegin();
            if (tf.type == TType.STOP) {
                break;
            }
            // A field is skipped when its id is unknown or its wire type differs from the local
            // field's type, so extra fields or a changed type from the sender do not stop the
            // read.
            if (tf.id < 1 || tf.id > f.size() || ttype(f.get(tf.id - 1).getGenericType()) != tf.type) {
                TProtocolUtil.skip(in, tf.type);
            } else {
                Field field = f.get(tf.id - 1);
                try {
                    // Fields not in the message keep the value the object already had; read does
                    // not clear them first.
                    field.set(this, readValue(in, field.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new TException(e);
                }
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    private static Class<?> raw(Type t) {
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
    }

    private static Type arg(Type t, int i) {
        // Only valid on a ParameterizedType; a raw List field with no type argument throws
        // ClassCastException here.
        return ((ParameterizedType) t).getActualTypeArguments()[i];
    }

    static byte ttype(Type t) {
        Class<?> c = raw(t);
        // byte[] shares STRING with String; writeValue and readValue tell them apart by the Java
        // type.
        if (c == String.class || c == byte[].class) return TType.STRING;
        // TEnum types map to I32 because enums travel as their int value.
        if (c == Integer.class || c == int.class || TEnum.class.isAssignableFrom(c)) return TType.I32;
        if (c == Short.class || c == short.class) return TType.I16;
        if (c == Long.class || c == long.class) return TType.I64;
        if (c == Boolean.class || c == boolean.class) return TType.BOOL;
        if (c == Byte.class || c == byte.class) return TType.BYTE;
        if (c == Double.class || c == double.class) return TType.DOUBLE;
        if (List.class.isAssignableFrom(c)) return TType.LIST;
        if (Set.class.isAssignableFrom(c)) return TType.SET;
        if (Map.class.isAssignableFrom(c)) return TType.MAP;
        // Any TBase, not only a ThriftStruct, is handled as a nested struct.
        if (TBase.class.isAssignableFrom(c)) return TType.STRUCT;
        // Any other type, for example Float or char, throws here when the field is written or
        // read.
        throw new IllegalArgumentException("no thrift type for " + t);
    }

    static void writeValue(TProtocol out, Type t, Object v) throws TException {
        Class<?> c = raw(t);
        switch (ttype(t)) {
            case TType.STRING:
                // Decided by the runtime value: a byte[] goes out as binary, and anything else is
                // cast to String.
                if (v instanceof byte[]) out.writeBinary(ByteBuffer.wrap((byte[]) v)); else out.writeString((String) v);
                break;
            case TType.I32:
                // An enum field writes its getValue(), for example TrustLevel.TRUSTED as 1.
                out.writeI32(v instanceof TEnum ? ((TEnum) v).getValue() : (Integer) v);
                break;
            case TType.I16: out.writeI16((Short) v); break;
            case TType.I64: out.writeI64((Long) v); break;
            case TType.BOOL: out.writeBool((Boolean) v); break;
            case TType.BYTE: out.writeByte((Byte) v); break;
            case TType.DOUBLE: out.writeDouble((Double) v); break;
            case TType.LIST: {
                List<?> l = (List<?>) v;
                // The element type comes from the declared type argument, not from the elements,
                // so a List<Route> header says STRUCT even when the list is empty.
                out.writeListBegin(new TList(ttype(arg(t, 0)), l.size()));
                for (Object o : l) writeValue(out, arg(t, 0), o);
                out.writeListEnd();
                break;
            }
            case TType.SET: {
                Set<?> s = (Set<?>) v;
                out.writeSetBegin(new TSet(ttype(arg(t, 0)), s.size()));
                for (Object o : s) writeValue(out, arg(t, 0), o);
                out.writeSetEnd();
                break;
            }
            case TType.MAP: {
                Map<?, ?> m = (Map<?, ?>) v;
                out.writeMapBegin(new TMap(ttype(arg(t, 0)), ttype(arg(t, 1)), m.size()));
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    writeValue(out, arg(t, 0), e.getKey());
                    writeValue(out, arg(t, 1), e.getValue());
                }
                out.writeMapEnd();
                break;
            }
            // Reached only for TBase values, since ttype has already rejected every other type.
            default:
                ((TBase<?, ?>) v).write(out);
        }
    }

    static Object readValue(TProtocol in, Type t) throws TException {
        Class<?> c = raw(t);
        switch (ttype(t)) {
            case TType.STRING:
                if (c == byte[].class) {
                    ByteBuffer b = in.readBinary();
                    // Copies exactly the buffer's remaining bytes into a new array of that size.
                    byte[] bytes = new byte[b.remaining()];
                    b.get(bytes);
                    return bytes;
                }
                return in.readString();
            case TType.I32: {
                int i = in.readI32();
                if (TEnum.class.isAssignableFrom(c)) {
                    for (Object e : c.getEnumConstants()) {
                        if (((TEnum) e).getValue() == i) return e;
                    }
                    // An int that matches no constant reads as null, so the field looks unset. For
                    // TrustLevel, 1 gives TRUSTED and 7 gives null.
                    return null;
                }
                return i;
            }
            case TType.I16: return in.readI16();
            case TType.I64: return in.readI64();
            case TType.BOOL: return in.readBool();
            case TType.BYTE: return in.readByte();
            case TType.DOUBLE: return in.readDouble();
            case TType.LIST: {
                TList tl = in.readListBegin();
                List<Object> l = new ArrayList<>(tl.size);
                for (int i = 0; i < tl.size; i++) l.add(readValue(in, arg(t, 0)));
                in.readListEnd();
                return l;
            }
            case TType.SET: {
                TSet ts = in.readSetBegin();
                Set<Object> s = new HashSet<>();
                for (int i = 0; i < ts.size; i++) s.add(readValue(in, arg(t, 0)));
                in.readSetEnd();
                return s;
            }
            case TType.MAP: {
                TMap tm = in.readMapBegin();
                Map<Object, Object> m = new HashMap<>();
                for (int i = 0; i < tm.size; i++) {
                    // The key is read before its value, matching the key-then-value order
                    // writeValue uses.
                    Object k = readValue(in, arg(t, 0));
                    m.put(k, readValue(in, arg(t, 1)));
                }
                in.readMapEnd();
                return m;
            }
            default:
                try {
                    // Nested structs need a no-argument constructor; a failure to build one
                    // becomes a TProtocolException.
                    TBase<?, ?> s = (TBase<?, ?>) c.getDeclaredConstructor().newInstance();
                    s.read(in);
                    return s;
                } catch (ReflectiveOperationException e) {
                    throw new TProtocolException("cannot make " + c.getName() + ": " + e);
                }
        }
    }

    @Override
    public int compareTo(T other) {
        // Orders by the toString text, so fields compare as strings and not as numbers. When
        // earlier fields match, accessLevel:10 sorts before accessLevel:9. String.valueOf makes a
        // null other compare against the text null.
        return toString().compareTo(String.valueOf(other));
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance is never equal to an instance of
        // its parent class.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        try {
            for (Field f : fields()) {
                // deepEquals compares byte[] contents rather than references.
                if (!Objects.deepEquals(f.get(this), f.get(o))) {
                    return false;
                }
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 1;
        try {
            for (Field f : fields()) {
                Object v = f.get(this);
                // byte[] is hashed by content to agree with the deepEquals check in equals.
                h = 31 * h + (v instanceof byte[] ? java.util.Arrays.hashCode((byte[]) v) : Objects.hashCode(v));
            }
        } catch (IllegalAccessException e) {
            return 0;
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('(');
        boolean first = true;
        try {
            for (Field f : fields()) {
                Object v = f.get(this);
                if (v == null) continue;
                if (!first) sb.append(", ");
                // A byte[] prints as its length, for example 16 bytes, instead of its contents;
                // null fields are left out.
                sb.append(f.getName()).append(':').append(v instanceof byte[] ? ((byte[]) v).length + " bytes" : v);
                first = false;
            }
        } catch (IllegalAccessException e) {
            sb.append('?');
        }
        return sb.append(')').toString();
    }
}
