/*
 * Maps alarm records to and from rows of the "alarminfolist" table using greenDAO. The Properties
 * ordinals fix the column order, and every other method depends on it. Write binding puts ordinal
 * n at statement slot n+1, and reading takes ordinal n from cursor column offset+n. The entity
 * type has no usable key here: the key type is Void, every key method returns null or false, and
 * the id column is handled as an ordinary nullable value. Any change to the column list must be
 * made in both bindValues overloads, both readEntity methods and Properties together.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.model.AlarmRecord;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "alarminfolist".
 */
public class OldAlarmInfoModelDao extends AbstractDao<AlarmRecord, Void> {

    /**
     * Table name that greenDAO uses for the statements this DAO runs.
     */
    public static final String TABLENAME = "alarminfolist";

    /**
     * Properties of entity AlarmRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that sets binding and reading positions, and the last
         * is the SQL column name. Each property passes false for the primary-key flag, so no
         * column is treated as a key, id included.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property AlarmTypeMsg = new Property(2, String.class, "alarmTypeMsg", false, "alarmtypemsg");
        public final static Property Channel = new Property(3, String.class, "channel", false, "channel");
        public final static Property Msg = new Property(4, String.class, "msg", false, "msg");
        /**
         * Properties typed int map to primitive entity fields, so these columns never carry a Java
         * null through this DAO.
         */
        public final static Property IsPush = new Property(5, int.class, "isPush", false, "ispush");
        public final static Property PlayTime = new Property(6, String.class, "playTime", false, "playtime");
        public final static Property AlarmType = new Property(7, int.class, "alarmType", false, "alarmtype");
        public final static Property IsSelect = new Property(8, int.class, "isSelect", false, "isselect");
        public final static Property PushType = new Property(9, int.class, "pushType", false, "pushtype");
        public final static Property HhDDNS = new Property(10, String.class, "hhDDNS", false, "hhddns");
        public final static Property HhdModel = new Property(11, String.class, "hhdModel", false, "hddmodel");
        public final static Property NowTime = new Property(12, String.class, "nowTime", false, "nowtime");
        public final static Property PushID = new Property(13, String.class, "pushID", false, "pushid");
        public final static Property Event_time = new Property(14, String.class, "event_time", false, "event_time");
    }


    /**
     * Builds the DAO from table configuration alone, without a session.
     */
    public OldAlarmInfoModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but also hands the owning DaoSession to the greenDAO base
     * class.
     */
    public OldAlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Copies one AlarmRecord into a prepared insert or update statement for the Android
     * SQLiteStatement path. Each slot is ordinal + 1; for example, IsPush (ordinal 5) goes to slot
     * 6 and Event_time (ordinal 14) goes to slot 15.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmRecord entity) {
        // Reference-typed fields that are null are skipped below rather than bound. Clearing first
        // makes sure no value from an earlier entity stays in those skipped slots, so they are
        // written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) {
            stmt.bindString(3, alarmTypeMsg);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        // Primitive fields are always bound, because they have no null state to skip.
        stmt.bindLong(6, entity.getIsPush());

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }
        stmt.bindLong(8, entity.getAlarmType());
        stmt.bindLong(9, entity.getIsSelect());
        stmt.bindLong(10, entity.getPushType());

        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) {
            stmt.bindString(11, hhDDNS);
        }

        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) {
            stmt.bindString(12, hhdModel);
        }

        String nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindString(13, nowTime);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(14, pushID);
        }

        String event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindString(15, event_time);
        }
    }

    /**
     * Does the same job for greenDAO's DatabaseStatement wrapper. The slot numbers and null rules
     * must stay identical to the SQLiteStatement overload, or rows written by one path will not
     * match the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }

        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) {
            stmt.bindString(3, alarmTypeMsg);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        stmt.bindLong(6, entity.getIsPush());

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }
        stmt.bindLong(8, entity.getAlarmType());
        stmt.bindLong(9, entity.getIsSelect());
        stmt.bindLong(10, entity.getPushType());

        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) {
            stmt.bindString(11, hhDDNS);
        }

        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) {
            stmt.bindString(12, hhdModel);
        }

        String nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindString(13, nowTime);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(14, pushID);
        }

        String event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindString(15, event_time);
        }
    }

    /**
     * Returns null for every entity, because this table has no key type greenDAO can track.
     */
    @Override
    public Void getKey(AlarmRecord entity) {
        return null;
    }

    /**
     * Reports that no entity carries a key, even one whose id is set.
     */
    @Override
    public boolean hasKey(AlarmRecord entity) {
        return false;
    }

    /**
     * Allows the three-argument readEntity to refill an existing AlarmRecord in place instead of
     * building a new one.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new AlarmRecord from the current cursor row. Columns are read from offset onward:
     * with offset 0, id is column 0 and event_time is column 14; with offset 3, they are columns 3
     * and 17.
     */
    @Override
    public AlarmRecord readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the AlarmRecord
        // constructor's parameter order exactly. Nullable columns are checked with isNull first so
        // that SQL NULL becomes Java null rather than a default value.
        AlarmRecord entity = new AlarmRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alarmTypeMsg
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channel
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
                cursor.getInt(offset + 5), // isPush
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playTime
                cursor.getInt(offset + 7), // alarmType
                cursor.getInt(offset + 8), // isSelect
                cursor.getInt(offset + 9), // pushType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hhDDNS
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hhdModel
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nowTime
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pushID
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // event_time
        );
        return entity;
    }

    /**
     * Overwrites every field of the given entity from the cursor row, using the same offset rule
     * as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, AlarmRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlarmTypeMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Int columns are read without an isNull check, so a NULL cell produces whatever value
        // getInt returns for it.
        entity.setIsPush(cursor.getInt(offset + 5));
        entity.setPlayTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlarmType(cursor.getInt(offset + 7));
        entity.setIsSelect(cursor.getInt(offset + 8));
        entity.setPushType(cursor.getInt(offset + 9));
        entity.setHhDDNS(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHhdModel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNowTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPushID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEvent_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * The database row id is ignored, so the entity's id field is not filled in after an insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(AlarmRecord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Always returns null, matching getKey, because no key column is defined.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
