/*
 * Thrift struct holding a string secret, an int highestLevel and a boolean createdLocally,
 * together with the TBase read/write, field-access, equality, hashing and ordering methods. The
 * two primitive fields carry presence flags in a two-slot boolean array, while the string counts
 * as present whenever it is non-null. Setters raise the flags, and unset and clear lower them.
 * read raises a flag only when that field arrives with the expected type. equals and hashCode look
 * at values only, whereas compareTo also orders by the presence flags.
 */
package device.auth;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class DeviceAuthenticationRecord  implements TBase, Serializable {
    /**
     * Wire descriptors giving each field's name, type code and id. write emits them, and read
     * checks incoming type codes against the same values.
     */
    private static final TField SECRET_DESC = new TField("secret", (byte)11, (short)1);
    private static final TField HIGHEST_LEVEL_DESC = new TField("highestLevel", (byte)8, (short)2);
    private static final TField CREATED_LOCALLY_DESC = new TField("createdLocally", (byte)2, (short)3);
    public String secret;
    public int highestLevel;
    public boolean createdLocally;
    /**
     * Presence flags for the primitive fields: slot 0 is highestLevel and slot 1 is
     * createdLocally, matching the ISSET_ID constants below. A primitive cannot be null, so these
     * flags are the only way to tell unset from 0 or false.
     */
    private boolean[] __isset_vector = new boolean[2];
    private static final int __HIGHESTLEVEL_ISSET_ID = 0;
    private static final int __CREATEDLOCALLY_ISSET_ID = 1;

    public DeviceAuthenticationRecord() {
    }

    /**
     * Marks both primitives present; the secret counts as present only if the argument is
     * non-null.
     */
    public DeviceAuthenticationRecord(String secret, int highestLevel, boolean createdLocally) {
        this();
        this.secret = secret;
        this.highestLevel = highestLevel;
        this.__isset_vector[0] = true;
        this.createdLocally = createdLocally;
        this.__isset_vector[1] = true;
    }

    public DeviceAuthenticationRecord(DeviceAuthenticationRecord other) {
        // Copies the flags element by element, so the new record's flags change independently. A
        // String is immutable, so sharing its reference is enough.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.secret != null) {
            this.secret = other.secret;
        }

        this.highestLevel = other.highestLevel;
        this.createdLocally = other.createdLocally;
    }

    public DeviceAuthenticationRecord deepCopy() {
        return new DeviceAuthenticationRecord(this);
    }

    /**
     * Returns every field to its unset state: secret null, both flags false, and the primitives
     * back to 0 and false.
     */
    public void clear() {
        this.secret = null;
        this.setHighestLevelIsSet(false);
        this.highestLevel = 0;
        this.setCreatedLocallyIsSet(false);
        this.createdLocally = false;
    }

    public String getSecret() {
        return this.secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void unsetSecret() {
        this.secret = null;
    }

    public boolean isSetSecret() {
        return this.secret != null;
    }

    /**
     * Passing true does nothing, since secret presence comes from its value; only false has an
     * effect, nulling the secret.
     */
    public void setSecretIsSet(boolean value) {
        if (!value) {
            this.secret = null;
        }

    }

    public int getHighestLevel() {
        return this.highestLevel;
    }

    public void setHighestLevel(int highestLevel) {
        this.highestLevel = highestLevel;
        this.__isset_vector[0] = true;
    }

    public void unsetHighestLevel() {
        // Only lowers the flag; the stored number stays and is still returned by getHighestLevel
        // and written by write.
        this.__isset_vector[0] = false;
    }

    public boolean isSetHighestLevel() {
        return this.__isset_vector[0];
    }

    public void setHighestLevelIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public boolean isCreatedLocally() {
        return this.createdLocally;
    }

    public void setCreatedLocally(boolean createdLocally) {
        this.createdLocally = createdLocally;
        this.__isset_vector[1] = true;
    }

    public void unsetCreatedLocally() {
        // As with highestLevel, the stored boolean is left in place.
        this.__isset_vector[1] = false;
    }

    public boolean isSetCreatedLocally() {
        return this.__isset_vector[1];
    }

    public void setCreatedLocallyIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        this.validate();
        iprot.writeStructBegin(new TStruct("DeviceAuthenticationRecord"));
        // Secret is written only when non-null. Both primitives below are always written whatever
        // their flags say, so an unset highestLevel goes out as its stored value, which is 0 after
        // clear.
        if (this.secret != null) {
            iprot.writeFieldBegin(SECRET_DESC);
            iprot.writeString(this.secret);
            iprot.writeFieldEnd();
        }

        iprot.writeFieldBegin(HIGHEST_LEVEL_DESC);
        iprot.writeI32(this.highestLevel);
        iprot.writeFieldEnd();
        iprot.writeFieldBegin(CREATED_LOCALLY_DESC);
        iprot.writeBool(this.createdLocally);
        iprot.writeFieldEnd();
        iprot.writeFieldStop();
        iprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        // Reads fields in any order until one of type 0 arrives, which is the stop marker written
        // by writeFieldStop; validate then runs and the method returns.
        while(true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            // Each known id is accepted only if its type code matches its descriptor. A mismatched
            // type or an unknown id is skipped, so extra fields do not break the read, and the
            // field and its flag stay as they were.
            switch(field.id) {
                case 1:
                    if (field.type == 11) {
                        this.secret = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        this.highestLevel = iprot.readI32();
                        this.__isset_vector[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 2) {
                        this.createdLocally = iprot.readBool();
                        this.__isset_vector[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            // Runs after every field, skipped ones included, before the next field header is read.
            iprot.readFieldEnd();
        }
    }

    /** The fields of the record by thrift id. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Ids and names here must match the TField descriptors and the id cases in read, isSet,
         * getFieldValue and setFieldValue.
         */
        SECRET((short) 1, "secret"),
        HIGHEST_LEVEL((short) 2, "highestLevel"),
        CREATED_LOCALLY((short) 3, "createdLocally");

        private final short id;
        private final String name;

        _Fields(short id, String name) {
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

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
        // Linear search over the three constants; an unknown id returns null instead of throwing.
        for (_Fields f : _Fields.values()) {
            if (f.id == fieldId) {
                return f;
            }
        }
        return null;
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Dispatches on the numeric id, so any TFieldIdEnum with id 1 to 3 works; other ids throw
        // IllegalArgumentException.
        switch (field.getThriftFieldId()) {
            case 1:
                return isSetSecret();
            case 2:
                return isSetHighestLevel();
            case 3:
                return isSetCreatedLocally();
            default:
                throw new IllegalArgumentException("Unknown field " + field.getFieldName());
        }
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        // Primitives come back boxed as Integer and Boolean.
        switch (field.getThriftFieldId()) {
            case 1:
                return getSecret();
            case 2:
                return getHighestLevel();
            case 3:
                return isCreatedLocally();
            default:
                throw new IllegalArgumentException("Unknown field " + field.getFieldName());
        }
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // A null value unsets the field; any other value is cast, so a Long for id 2 throws
        // ClassCastException. For ids 2 and 3, unsetting keeps the old value.
        switch (field.getThriftFieldId()) {
            case 1:
                if (value == null) {
                    unsetSecret();
                } else {
                    setSecret((String) value);
                }
                break;
            case 2:
                if (value == null) {
                    unsetHighestLevel();
                } else {
                    setHighestLevel((Integer) value);
                }
                break;
            case 3:
                if (value == null) {
                    unsetCreatedLocally();
                } else {
                    setCreatedLocally((Boolean) value);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown field " + field.getFieldName());
        }
    }

    public void validate() throws TException {
    }

    @Override
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof DeviceAuthenticationRecord ? this.equalsRecord((DeviceAuthenticationRecord)that) : false);
    }

    /**
     * Two null secrets count as equal, but a null against a non-null does not. Primitives are
     * compared by value, ignoring presence flags, so a cleared record equals a new one built as
     * (null, 0, false).
     */
    public boolean equalsRecord(DeviceAuthenticationRecord that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_secret = this.secret != null;
            boolean that_present_secret = that.secret != null;
            if (this_present_secret || that_present_secret) {
                if (!this_present_secret || !that_present_secret) {
                    return false;
                }

                if (!this.secret.equals(that.secret)) {
                    return false;
                }
            }

            if (this.highestLevel != that.highestLevel) {
                return false;
            } else if (this.createdLocally != that.createdLocally) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the list [secretPresent, secret if present, true, highestLevel, true,
        // createdLocally], which covers the values equals compares, so equal records hash alike.
        java.util.List<Object> builder = new java.util.ArrayList<Object>();
        boolean present_secret = this.secret != null;
        builder.add(present_secret);
        if (present_secret) {
            builder.add(this.secret);
        }

        boolean present_highestLevel = true;
        builder.add(present_highestLevel);
        if (present_highestLevel) {
            builder.add(this.highestLevel);
        }

        boolean present_createdLocally = true;
        builder.add(present_createdLocally);
        if (present_createdLocally) {
            builder.add(this.createdLocally);
        }

        return builder.hashCode();
    }

    @Override
    public int compareTo(Object otherObject) {
        // Records of different classes are ordered by class name. Within this class the order is
        // secret presence, then the secret itself, then each primitive's flag followed by its
        // value; each step counts only when the steps before it tie. A cleared record and one
        // built as (null, 0, false) compare as different because their flags differ.
        if (!this.getClass().equals(otherObject.getClass())) {
            return this.getClass().getName().compareTo(otherObject.getClass().getName());
        } else {
            DeviceAuthenticationRecord other = (DeviceAuthenticationRecord)otherObject;
            int lastComparison2 = TBaseHelper.compareTo(this.isSetSecret(), other.isSetSecret());
            if (lastComparison2 != 0) {
                return lastComparison2;
            } else if (this.isSetSecret()) {
                lastComparison2 = TBaseHelper.compareTo(this.secret, other.secret);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }

            lastComparison2 = TBaseHelper.compareTo(this.isSetHighestLevel(), other.isSetHighestLevel());
            if (lastComparison2 != 0) {
                return lastComparison2;
            } else if (this.isSetHighestLevel()) {
                lastComparison2 = TBaseHelper.compareTo(this.highestLevel, other.highestLevel);
                if (lastComparison2 != 0) {
                    return lastComparison2;
                }
            }

            lastComparison2 = TBaseHelper.compareTo(this.isSetCreatedLocally(), other.isSetCreatedLocally());
            if (lastComparison2 != 0) {
                return lastComparison2;
            } else if (this.isSetCreatedLocally()) {
                lastComparison2 = TBaseHelper.compareTo(this.createdLocally, other.createdLocally);
                return lastComparison2 != 0 ? lastComparison2 : 0;
            } else {
                return 0;
            }
        }
    }

    @Override
    public String toString() {
        // Prints stored values even for unset primitives, so the text cannot tell an unset
        // highestLevel from 0.
        StringBuffer sb = new StringBuffer("DeviceAuthenticationRecord(");
        sb.append("secret:");
        if (this.secret == null) {
            sb.append("null");
        } else {
            sb.append(this.secret);
        }

        sb.append(", ");
        sb.append("highestLevel:");
        sb.append(this.highestLevel);
        sb.append(", ");
        sb.append("createdLocally:");
        sb.append(this.createdLocally);
        sb.append(")");
        return sb.toString();
    }
}
