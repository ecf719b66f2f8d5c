/*
 * Maps device records to and from the "dvr_usr" table through greenDAO, using Properties ordinals
 * as the shared column order. bindValues writes ordinal n to statement slot n+1, and both
 * readEntity methods read ordinal n from cursor column offset+n. String fields are nullable, while
 * int fields are always written and read as plain values. Because the key type is Void, every key
 * hook returns null or false. Any column change has to be repeated in Properties, both bind
 * overloads and both read methods.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.model.DeviceRecord;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "dvr_usr".
 */
public class OldDeviceModelDao extends AbstractDao<DeviceRecord, Void> {

    /**
     * Table name used by this DAO's statements.
     */
    public static final String TABLENAME = "dvr_usr";

    /**
     * Properties of entity DeviceRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 14 and set the position of each column. Every property is passed
         * false for the primary-key flag, so the id column is not a key here.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property DeviceIp = new Property(2, String.class, "deviceIP", false, "deviceip");
        /**
         * DevicePort and the other int-typed properties are primitives and have no null value in
         * the entity.
         */
        public final static Property DevicePort = new Property(3, int.class, "devicePort", false, "deviceport");
        public final static Property UsrName = new Property(4, String.class, "usrName", false, "usrname");
        public final static Property UsrPwd = new Property(5, String.class, "usrPwd", false, "usrpwd");
        public final static Property Chnum = new Property(6, int.class, "Chnum", false, "chnum");
        public final static Property DdnsId = new Property(7, int.class, "ddnsid", false, "ddnsid");
        public final static Property UsedDdnsId = new Property(8, int.class, "useddnsid", false, "useddnsid");
        public final static Property PushID = new Property(9, String.class, "pushID", false, "pushid");
        public final static Property UsedPush = new Property(10, int.class, "usedPush", false, "usedpush");
        public final static Property PushPlatform = new Property(11, int.class, "pushPlatform", false, "pushplatform");
        public final static Property IndexId = new Property(12, int.class, "indexId", false, "indexid");
        public final static Property MacAddr = new Property(13, String.class, "macAddr", false, "macaddr");
        public final static Property PushType = new Property(14, int.class, "pushType", false, "pushtype");
    }


    /**
     * Creates the DAO from table configuration only.
     */
    public OldDeviceModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to the greenDAO base class.
     */
    public OldDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds a DeviceRecord for the Android SQLiteStatement path. Slot = ordinal + 1; for example,
     * DevicePort (ordinal 3) is bound at slot 4 and PushType (ordinal 14) at slot 15.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceRecord entity) {
        // Null strings are skipped instead of bound, so clearing first makes those slots NULL
        // rather than leaving a value from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) {
            stmt.bindString(3, deviceIP);
        }
        stmt.bindLong(4, entity.getDevicePort());

        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(5, usrName);
        }

        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) {
            stmt.bindString(6, usrPwd);
        }
        // Chnum, ddnsid and useddnsid are bound unconditionally because they are primitive ints.
        stmt.bindLong(7, entity.getChnum());
        stmt.bindLong(8, entity.getDdnsid());
        stmt.bindLong(9, entity.getUseddnsid());

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());

        String macAddr = entity.getMacAddr();
        if (macAddr != null) {
            stmt.bindString(14, macAddr);
        }
        stmt.bindLong(15, entity.getPushType());
    }

    /**
     * Same mapping for greenDAO's DatabaseStatement. Slot numbers must match the SQLiteStatement
     * overload exactly.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) {
            stmt.bindString(3, deviceIP);
        }
        stmt.bindLong(4, entity.getDevicePort());

        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(5, usrName);
        }

        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) {
            stmt.bindString(6, usrPwd);
        }
        stmt.bindLong(7, entity.getChnum());
        stmt.bindLong(8, entity.getDdnsid());
        stmt.bindLong(9, entity.getUseddnsid());

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());

        String macAddr = entity.getMacAddr();
        if (macAddr != null) {
            stmt.bindString(14, macAddr);
        }
        stmt.bindLong(15, entity.getPushType());
    }

    /**
     * Returns null for every entity, since no key column exists.
     */
    @Override
    public Void getKey(DeviceRecord entity) {
        return null;
    }

    /**
     * Always reports that the entity has no key, whatever its id holds.
     */
    @Override
    public boolean hasKey(DeviceRecord entity) {
        return false;
    }

    /**
     * Lets the in-place readEntity refresh an existing DeviceRecord.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates a DeviceRecord from the row, starting at column offset; with offset 2, id is read
     * from column 2 and pushType from column 16.
     */
    @Override
    public DeviceRecord readEntity(Cursor cursor, int offset) {
        // Values are passed positionally and must follow the DeviceRecord constructor's parameter
        // order. String and id columns map NULL to Java null, and int columns are read directly.
        DeviceRecord entity = new DeviceRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceIP
                cursor.getInt(offset + 3), // devicePort
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usrName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usrPwd
                cursor.getInt(offset + 6), // Chnum
                cursor.getInt(offset + 7), // ddnsid
                cursor.getInt(offset + 8), // useddnsid
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pushID
                cursor.getInt(offset + 10), // usedPush
                cursor.getInt(offset + 11), // pushPlatform
                cursor.getInt(offset + 12), // indexId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // macAddr
                cursor.getInt(offset + 14) // pushType
        );
        return entity;
    }

    /**
     * Overwrites all fields of an existing DeviceRecord from the row, using the same column
     * positions as the constructor-based read.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceIP(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevicePort(cursor.getInt(offset + 3));
        entity.setUsrName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsrPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChnum(cursor.getInt(offset + 6));
        entity.setDdnsid(cursor.getInt(offset + 7));
        entity.setUseddnsid(cursor.getInt(offset + 8));
        entity.setPushID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsedPush(cursor.getInt(offset + 10));
        entity.setPushPlatform(cursor.getInt(offset + 11));
        entity.setIndexId(cursor.getInt(offset + 12));
        entity.setMacAddr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPushType(cursor.getInt(offset + 14));
    }

    /**
     * The inserted row id is not written back into the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(DeviceRecord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Always returns null, because there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
