/*
 * Maps OnlineDeviceDetail objects to rows of the ONLINE_DEVICE_DETAIL table through greenDAO's
 * AbstractDao, keyed by the device name string instead of a numeric row id. The thirteen columns
 * keep one order across Properties, the CREATE TABLE statement, the 1-based bind indices in
 * bindValues and the 0-based cursor offsets in readEntity, so a column change must touch all of
 * them. Only the name and the API network flag are NOT NULL; every other column is optional text,
 * including ports and versions. Because the key comes from the entity itself, updateKeyAfterInsert
 * ignores the SQLite row id.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.OnlineDeviceDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ONLINE_DEVICE_DETAIL".
*/
public class OnlineDeviceDetailDao extends AbstractDao<OnlineDeviceDetail, String> {

    public static final String TABLENAME = "ONLINE_DEVICE_DETAIL";

    /**
     * Properties of entity OnlineDeviceDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag on ordinal 0 makes deviceName the entity key, so readKey, getKey
         * and hasKey all work on this column.
         */
        public final static Property a = new Property(0, String.class, "deviceName", true, "DEVICE_NAME");
        public final static Property b = new Property(1, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property c = new Property(2, String.class, "deviceP2P", false, "DEVICE_P2_P");
        public final static Property d = new Property(3, String.class, "deviceIp", false, "DEVICE_IP");
        public final static Property e = new Property(4, String.class, "devicePort", false, "DEVICE_PORT");
        public final static Property f = new Property(5, String.class, "httpsPort", false, "HTTPS_PORT");
        public final static Property g = new Property(6, String.class, "apiVersion", false, "API_VERSION");
        public final static Property h = new Property(7, String.class, "webPort", false, "WEB_PORT");
        /**
         * A primitive boolean, matching the NOT NULL INTEGER column that stores it as 0 or 1.
         */
        public final static Property i = new Property(8, boolean.class, "isSupportApiNetWork", false, "IS_SUPPORT_API_NET_WORK");
        public final static Property j = new Property(9, String.class, "MacAddr", false, "MAC_ADDR");
        public final static Property k = new Property(10, String.class, "DevVersion", false, "DEV_VERSION");
        public final static Property l = new Property(11, String.class, "NetMask", false, "NET_MASK");
        public final static Property m = new Property(12, String.class, "Gateway", false, "GATEWAY");
    }


    public OnlineDeviceDetailDao(DaoConfig config) {
        super(config);
    }
    
    public OnlineDeviceDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left in place rather than causing an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEVICE_NAME is TEXT PRIMARY KEY NOT NULL, so two rows cannot share a name. A plain
        // insert of a name that already exists fails with a constraint error, and a row with no
        // name is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_DEVICE_DETAIL\" (" + //
                "\"DEVICE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceName
                "\"DEVICE_TYPE\" TEXT," + // 1: deviceType
                "\"DEVICE_P2_P\" TEXT," + // 2: deviceP2P
                "\"DEVICE_IP\" TEXT," + // 3: deviceIp
                "\"DEVICE_PORT\" TEXT," + // 4: devicePort
                "\"HTTPS_PORT\" TEXT," + // 5: httpsPort
                "\"API_VERSION\" TEXT," + // 6: apiVersion
                "\"WEB_PORT\" TEXT," + // 7: webPort
                "\"IS_SUPPORT_API_NET_WORK\" INTEGER NOT NULL ," + // 8: isSupportApiNetWork
                "\"MAC_ADDR\" TEXT," + // 9: MacAddr
                "\"DEV_VERSION\" TEXT," + // 10: DevVersion
                "\"NET_MASK\" TEXT," + // 11: NetMask
                "\"GATEWAY\" TEXT);"); // 12: Gateway
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_DEVICE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineDeviceDetail entity) {
        // Clearing resets every parameter to NULL, so each null field skipped below is written as
        // NULL instead of keeping the value from the previous entity on this reused statement.
        stmt.clearBindings();
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            // A null name stays unbound, and the NOT NULL key column rejects it on insert.
            stmt.bindString(1, deviceName);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(2, deviceType);
        }
 
        String deviceP2P = entity.getDeviceP2P();
        if (deviceP2P != null) {
            stmt.bindString(3, deviceP2P);
        }
 
        String deviceIp = entity.getDeviceIp();
        if (deviceIp != null) {
            stmt.bindString(4, deviceIp);
        }
 
        String devicePort = entity.getDevicePort();
        if (devicePort != null) {
            // Ports are stored as strings unchanged, and nothing here parses or range-checks them,
            // so a value such as "8080" is written as the string "8080".
            stmt.bindString(5, devicePort);
        }
 
        String httpsPort = entity.getHttpsPort();
        if (httpsPort != null) {
            stmt.bindString(6, httpsPort);
        }
 
        String apiVersion = entity.getApiVersion();
        if (apiVersion != null) {
            stmt.bindString(7, apiVersion);
        }
 
        String webPort = entity.getWebPort();
        if (webPort != null) {
            stmt.bindString(8, webPort);
        }
        // The flag is bound on every call, true as 1 and false as 0.
        stmt.bindLong(9, entity.getIsSupportApiNetWork() ? 1L: 0L);
 
        String MacAddr = entity.getMacAddr();
        if (MacAddr != null) {
            // Parameter 10 is column ordinal 9: every bind index here is the Properties ordinal
            // plus one.
            stmt.bindString(10, MacAddr);
        }
 
        String DevVersion = entity.getDevVersion();
        if (DevVersion != null) {
            stmt.bindString(11, DevVersion);
        }
 
        String NetMask = entity.getNetMask();
        if (NetMask != null) {
            stmt.bindString(12, NetMask);
        }
 
        String Gateway = entity.getGateway();
        if (Gateway != null) {
            stmt.bindString(13, Gateway);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineDeviceDetail entity) {
        // Same binding for Android's SQLiteStatement; keep both overloads identical so that either
        // statement path writes the same row.
        stmt.clearBindings();
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(2, deviceType);
        }
 
        String deviceP2P = entity.getDeviceP2P();
        if (deviceP2P != null) {
            stmt.bindString(3, deviceP2P);
        }
 
        String deviceIp = entity.getDeviceIp();
        if (deviceIp != null) {
            stmt.bindString(4, deviceIp);
        }
 
        String devicePort = entity.getDevicePort();
        if (devicePort != null) {
            stmt.bindString(5, devicePort);
        }
 
        String httpsPort = entity.getHttpsPort();
        if (httpsPort != null) {
            stmt.bindString(6, httpsPort);
        }
 
        String apiVersion = entity.getApiVersion();
        if (apiVersion != null) {
            stmt.bindString(7, apiVersion);
        }
 
        String webPort = entity.getWebPort();
        if (webPort != null) {
            stmt.bindString(8, webPort);
        }
        // As in the other overload, the flag is always bound because its getter returns a
        // primitive.
        stmt.bindLong(9, entity.getIsSupportApiNetWork() ? 1L: 0L);
 
        String MacAddr = entity.getMacAddr();
        if (MacAddr != null) {
            stmt.bindString(10, MacAddr);
        }
 
        String DevVersion = entity.getDevVersion();
        if (DevVersion != null) {
            stmt.bindString(11, DevVersion);
        }
 
        String NetMask = entity.getNetMask();
        if (NetMask != null) {
            stmt.bindString(12, NetMask);
        }
 
        String Gateway = entity.getGateway();
        if (Gateway != null) {
            stmt.bindString(13, Gateway);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row; the key is the name at
        // offset + 0, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OnlineDeviceDetail readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and NULL text columns become null. The flag is read with
        // getShort, so 0 gives false and any other stored value gives true.
        OnlineDeviceDetail entity = new OnlineDeviceDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceP2P
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceIp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devicePort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // httpsPort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // apiVersion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // webPort
            cursor.getShort(offset + 8) != 0, // isSupportApiNetWork
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MacAddr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DevVersion
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NetMask
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Gateway
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OnlineDeviceDetail entity, int offset) {
        // Overwrites an existing instance field by field, using the same offsets as the
        // constructor form, so the two must change together.
        entity.setDeviceName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceP2P(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceIp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevicePort(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHttpsPort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApiVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWebPort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The flag column is NOT NULL, so it is converted without a null check.
        entity.setIsSupportApiNetWork(cursor.getShort(offset + 8) != 0);
        entity.setMacAddr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDevVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNetMask(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGateway(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OnlineDeviceDetail entity, long rowId) {
        // The SQLite row id is ignored: for a device named "Cam1" that receives rowId 3, the
        // returned key is still "Cam1", and the entity is not changed.
        return entity.getDeviceName();
    }
    
    @Override
    public String getKey(OnlineDeviceDetail entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getDeviceName();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(OnlineDeviceDetail entity) {
        // A device without a name counts as having no key, that is, as not yet stored.
        return entity.getDeviceName() != null;
    }
    
}
