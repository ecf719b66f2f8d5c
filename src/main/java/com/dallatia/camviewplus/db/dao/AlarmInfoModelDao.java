/*
 * Maps AlarmInfoModel objects to rows of the ALARM_INFO_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads and deletes. On the way
 * in, bindValues copies each field into a statement parameter. On the way out, readEntity pulls
 * the same columns back from a Cursor, starting at a given offset. The column order in
 * createTable, the 1-based bind indices, the cursor offsets and the ordinals in Properties all
 * describe one layout and must change together. The face alarm info goes through a shared
 * FaceAlarmConverter as text, and selected is stored as 0 or 1.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmConverter;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long so that an entity not yet inserted can carry a null key
 * and let SQLite assign one.
 */
public class AlarmInfoModelDao extends AbstractDao<AlarmInfoModel, Long> {

    /**
     * Matches the table name written out literally in createTable and dropTable, so a rename has
     * to touch all three.
     */
    public static final String TABLENAME = "ALARM_INFO_MODEL";
    /**
     * One instance serves both bindValues overloads and both readEntity methods, so text written
     * for a FaceAlarmInfo is always read back by the same converter.
     */
    private final FaceAlarmConverter faceAlarmConverter = new FaceAlarmConverter();
    public AlarmInfoModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form lets the DAO be tied to the DaoSession that creates it, in addition to the
     * plain config.
     */
    public AlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run repeatedly without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column n here is bound as parameter n + 1 and read at cursor offset + n; for example
        // DEVICE_NAME is column 19, bound at 20 and read at offset + 19. AUTOINCREMENT keeps
        // SQLite from reusing the id of a deleted row. Only the five primitive-backed columns (the
        // key aside) are NOT NULL; every other column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_INFO_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryKey
                "\"PUSH_ID\" TEXT," + // 1: pushID
                "\"CHANNEL_ID\" TEXT," + // 2: channelID
                "\"CHANNEL_INDEX\" TEXT," + // 3: channelIndex
                "\"ALARM_TYPE_CONTENT\" TEXT," + // 4: alarmTypeContent
                "\"ALARM_TYPE\" INTEGER NOT NULL ," + // 5: alarmType
                "\"ALARM_TIME_FORMAT\" TEXT," + // 6: alarmTimeFormat
                "\"CHANNEL_NAME\" TEXT," + // 7: channelName
                "\"IO_NAME\" TEXT," + // 8: ioName
                "\"LPD_NUMBER\" TEXT," + // 9: lpdNumber
                "\"GROUP_NAME\" TEXT," + // 10: groupName
                "\"PLATE\" TEXT," + // 11: plate
                "\"HDDSN\" TEXT," + // 12: hddsn
                "\"HDD_SUB_TYPE\" TEXT," + // 13: hddSubType
                "\"HDDMODEL\" TEXT," + // 14: hddmodel
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 15: pushType
                "\"ALARM_TIME\" INTEGER NOT NULL ," + // 16: alarmTime
                "\"NOW_TIME\" INTEGER NOT NULL ," + // 17: nowTime
                "\"SELECTED\" INTEGER NOT NULL ," + // 18: selected
                    "\"DEVICE_NAME\" TEXT," + // 19: deviceName
                    "\"FACE_ALARM_INFO\" TEXT);"); // 20: faceAlarmInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Discards every stored alarm row; with ifExists false the statement fails when the table
        // is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmInfoModel entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null cannot keep a value from an earlier bind of the same statement.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, which makes SQLite generate the _id; a set key
        // writes into that exact row id.
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(2, pushID);
        }

        String channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindString(3, channelID);
        }

        String channelIndex = entity.getChannelIndex();
        if (channelIndex != null) {
            stmt.bindString(4, channelIndex);
        }

        String alarmTypeContent = entity.getAlarmTypeContent();
        if (alarmTypeContent != null) {
            stmt.bindString(5, alarmTypeContent);
        }
        // alarmType is a primitive int, so it is bound unconditionally, matching its NOT NULL
        // column; the same holds for parameters 16 to 19.
        stmt.bindLong(6, entity.getAlarmType());

        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) {
            stmt.bindString(7, alarmTimeFormat);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(8, channelName);
        }

        String ioName = entity.getIoName();
        if (ioName != null) {
            stmt.bindString(9, ioName);
        }

        String lpdNumber = entity.getLpdNumber();
        if (lpdNumber != null) {
            stmt.bindString(10, lpdNumber);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }

        String plate = entity.getPlate();
        if (plate != null) {
            stmt.bindString(12, plate);
        }

        String hddsn = entity.getHddsn();
        if (hddsn != null) {
            stmt.bindString(13, hddsn);
        }

        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(14, hddSubType);
        }

        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) {
            stmt.bindString(15, hddmodel);
        }
        stmt.bindLong(16, entity.getPushType());
        stmt.bindLong(17, entity.getAlarmTime());
        stmt.bindLong(18, entity.getNowTime());
        // The boolean becomes 1 or 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(19, entity.getSelected() ? 1L: 0L);

        String deviceName = entity.getDeviceName();
        if (deviceName != null){
            stmt.bindString(20,deviceName);
        }

        // The converter turns the object into a string before binding into the TEXT column; a null
        // object leaves parameter 21 NULL and the converter is not called.
        FaceAlarmInfo faceAlarmInfo = entity.getFaceAlarmInfo();
        if (faceAlarmInfo != null){
            stmt.bindString(21, faceAlarmConverter.convertToDatabaseValue(faceAlarmInfo));
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper; both must keep identical indices and null handling or rows would differ depending
     * on which path writes them.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmInfoModel entity) {
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(2, pushID);
        }

        String channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindString(3, channelID);
        }

        String channelIndex = entity.getChannelIndex();
        if (channelIndex != null) {
            stmt.bindString(4, channelIndex);
        }

        String alarmTypeContent = entity.getAlarmTypeContent();
        if (alarmTypeContent != null) {
            stmt.bindString(5, alarmTypeContent);
        }
        stmt.bindLong(6, entity.getAlarmType());

        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) {
            stmt.bindString(7, alarmTimeFormat);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(8, channelName);
        }

        String ioName = entity.getIoName();
        if (ioName != null) {
            stmt.bindString(9, ioName);
        }

        String lpdNumber = entity.getLpdNumber();
        if (lpdNumber != null) {
            stmt.bindString(10, lpdNumber);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }

        String plate = entity.getPlate();
        if (plate != null) {
            stmt.bindString(12, plate);
        }

        String hddsn = entity.getHddsn();
        if (hddsn != null) {
            stmt.bindString(13, hddsn);
        }

        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(14, hddSubType);
        }

        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) {
            stmt.bindString(15, hddmodel);
        }
        stmt.bindLong(16, entity.getPushType());
        stmt.bindLong(17, entity.getAlarmTime());
        stmt.bindLong(18, entity.getNowTime());
        stmt.bindLong(19, entity.getSelected() ? 1L: 0L);

        String deviceName = entity.getDeviceName();
        if (deviceName != null){
            stmt.bindString(20,deviceName);
        }

        FaceAlarmInfo faceAlarmInfo = entity.getFaceAlarmInfo();
        if (faceAlarmInfo != null){
            stmt.bindString(21,faceAlarmConverter.convertToDatabaseValue(faceAlarmInfo));
        }
    }

    @Override
    public Long getKey(AlarmInfoModel entity) {
        // Yields null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmInfoModel entity) {
        // Unlike getKey, this calls the entity directly, so it requires a non-null entity.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entity objects may be refreshed in place,
        // which is what the three-argument readEntity does.
        return true;
    }

    @Override
    public AlarmInfoModel readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order and must line up with the AlarmInfoModel
        // constructor's parameter order. Nullable columns become null through isNull, while the
        // NOT NULL columns are read straight into primitives. offset is added to every index, so
        // this table's columns need not start at cursor position 0.
        AlarmInfoModel entity = new AlarmInfoModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pushID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channelIndex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarmTypeContent
            cursor.getInt(offset + 5), // alarmType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // alarmTimeFormat
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // channelName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ioName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lpdNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // groupName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // plate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hddsn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hddSubType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hddmodel
            cursor.getInt(offset + 15), // pushType
            cursor.getLong(offset + 16), // alarmTime
            cursor.getLong(offset + 17), // nowTime
            cursor.getShort(offset + 18) != 0,// selected
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // deviceName
                cursor.isNull(offset + 20) ? null : faceAlarmConverter.convertToEntityProperty(cursor.getString(offset + 20)) // faceAlarmInfo
        );
        return entity;
    }

    /**
     * Fills an existing object instead of creating one, using the same offsets as the
     * constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, AlarmInfoModel entity, int offset) {
        // Every field, the key included, is overwritten, so nothing from the object's previous
        // state survives the reload.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelIndex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlarmTypeContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlarmType(cursor.getInt(offset + 5));
        entity.setAlarmTimeFormat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChannelName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIoName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLpdNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGroupName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHddsn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHddSubType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHddmodel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPushType(cursor.getInt(offset + 15));
        entity.setAlarmTime(cursor.getLong(offset + 16));
        entity.setNowTime(cursor.getLong(offset + 17));
        entity.setSelected(cursor.getShort(offset + 18) != 0);
        entity.setDeviceName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // A NULL column gives a null FaceAlarmInfo without calling the converter; otherwise the
        // stored text is turned back into an object.
        entity.setFaceAlarmInfo(cursor.isNull(offset + 20)?null:faceAlarmConverter.convertToEntityProperty(cursor.getString(offset + 20)));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlarmInfoModel entity, long rowId) {
        // Writes the row id SQLite assigned back onto the entity, so later updates or deletes of
        // the same object hit that row and hasKey turns true.
        entity.setPrimaryKey(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the key can be obtained without building a whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Properties of entity AlarmInfoModel. */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, field name, a primary-key flag and
         * the column name; the ordinals must match the column indices used by createTable,
         * bindValues and readEntity.
         */
        public final static Property primaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property pushID = new Property(1, String.class, "pushID", false, "PUSH_ID");
        public final static Property channelID = new Property(2, String.class, "channelID", false, "CHANNEL_ID");
        public final static Property channelIndex = new Property(3, String.class, "channelIndex", false, "CHANNEL_INDEX");
        public final static Property alarmTypeContent = new Property(4, String.class, "alarmTypeContent", false, "ALARM_TYPE_CONTENT");
        public final static Property alarmType = new Property(5, int.class, "alarmType", false, "ALARM_TYPE");
        public final static Property alarmTimeFormat = new Property(6, String.class, "alarmTimeFormat", false, "ALARM_TIME_FORMAT");
        public final static Property channelName = new Property(7, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property ioName = new Property(8, String.class, "ioName", false, "IO_NAME");
        public final static Property lpdNumber = new Property(9, String.class, "lpdNumber", false, "LPD_NUMBER");
        public final static Property groupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
        public final static Property plate = new Property(11, String.class, "plate", false, "PLATE");
        public final static Property hddsn = new Property(12, String.class, "hddsn", false, "HDDSN");
        public final static Property hddSubType = new Property(13, String.class, "hddSubType", false, "HDD_SUB_TYPE");
        public final static Property hddmodel = new Property(14, String.class, "hddmodel", false, "HDDMODEL");
        public final static Property pushType = new Property(15, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property alarmTime = new Property(16, long.class, "alarmTime", false, "ALARM_TIME");
        public final static Property nowTime = new Property(17, long.class, "nowTime", false, "NOW_TIME");
        public final static Property selected = new Property(18, boolean.class, "selected", false, "SELECTED");
        public final static Property deviceName = new Property(19, String.class, "deviceName", false, "DEVICE_NAME");
        /**
         * Declared with String.class, the type of the stored TEXT value, rather than
         * FaceAlarmInfo, the type of the entity field.
         */
        public final static Property faceAlarmInfo = new Property(20, String.class, "faceAlarmInfo", false, "FACE_ALARM_INFO");
    }


}
