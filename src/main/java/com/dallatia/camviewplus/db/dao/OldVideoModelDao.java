/*
 * Maps VideoRecord objects to rows of the "videos" table through greenDAO's AbstractDao without
 * any key. The key type is Void, readKey, getKey and updateKeyAfterInsert return null, and hasKey
 * returns false. bindValues writes the columns id, devicename, channel, videoname, imagename and
 * savetime at bind indices 1 to 6. readEntity reads them back at cursor offsets 0 to 5, so both
 * orders must stay aligned with Properties.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.model.VideoRecord;

/**
 * DAO for table "videos".
*/
public class OldVideoModelDao extends AbstractDao<VideoRecord, Void> {

    public static final String TABLENAME = "videos";

    /**
     * Properties of entity VideoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag on id is false, so id is stored as a plain column and is not used
         * as the entity key.
         */
        public final static Property a = new Property(0, Long.class, "id", false, "id");
        public final static Property b = new Property(1, String.class, "deviceName", false, "devicename");
        /**
         * channel is a primitive int, so unlike the other columns it never holds null on the
         * entity side.
         */
        public final static Property c = new Property(2, int.class, "channel", false, "channel");
        public final static Property d = new Property(3, String.class, "videoName", false, "videoname");
        public final static Property e = new Property(4, String.class, "imageName", false, "imagename");
        public final static Property f = new Property(5, String.class, "saveTime", false, "savetime");
    }


    public OldVideoModelDao(DaoConfig config) {
        super(config);
    }
    
    public OldVideoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRecord entity) {
        // Clearing resets every parameter to NULL, so a null field skipped below does not keep the
        // value that was bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        // channel is bound on every call because its getter cannot return null.
        stmt.bindLong(3, entity.getChannel());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(5, imageName);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(6, saveTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRecord entity) {
        // Same binding for Android's SQLiteStatement; keep it in step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        stmt.bindLong(3, entity.getChannel());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(5, imageName);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(6, saveTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row because there is no key column to read.
        return null;
    }    

    @Override
    public VideoRecord readEntity(Cursor cursor, int offset) {
        // Builds the record in column order: NULL text or id columns become null, while channel is
        // read directly as an int.
        VideoRecord entity = new VideoRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.getInt(offset + 2), // channel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // saveTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoRecord entity, int offset) {
        // Overwrites the fields of an existing instance, using the same offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.getInt(offset + 2));
        entity.setVideoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaveTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(VideoRecord entity, long rowId) {
        // This table has no primary key
        return null;
    }
    
    @Override
    public Void getKey(VideoRecord entity) {
        // Returns null even for a non-null entity, because there is no key to report.
        return null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(VideoRecord entity) {
        // No entity is ever treated as having a key.
        return false;
    }
    
}
