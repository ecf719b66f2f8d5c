/*
 * Keeps one process-wide greenDAO session over the legacy equipment.db database and hands out its
 * DAOs for the old alarm, device, image and video tables. All fields are static and are filled
 * only by initOldGreenDao, so it must run before any getter; until then getDaoSession and getDb
 * return null and the DAO getters throw NullPointerException.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.dao.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.dao.OldImageModelDao;
import com.dallatia.camviewplus.db.dao.OldVideoModelDao;

/**
 * It aims to support old version greendao of the operation database
 */
public class DaoSessionHolder {

    private static DaoMaster.DevOpenHelper helper;//数据库
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static SQLiteDatabase db;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SQLiteDatabase getDb() {
        return db;
    }

    public static OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return daoSession.getOldAlarmInfoModelDao();
    }

    public static OldDeviceModelDao getOldDeviceModelDao() {
        return daoSession.getOldDeviceModelDao();
    }

    public static OldImageModelDao getOldImageModelDao() {
        return daoSession.getOldImageModelDao();
    }

    public static OldVideoModelDao getOldVideoModelDao() {
        return daoSession.getOldVideoModelDao();
    }

    /**
     * Opens equipment.db through the application instance, turns on write-ahead logging for the
     * writable handle, then builds the master and the session on that handle. Calling it again
     * replaces all four fields.
     */
    public static void initOldGreenDao(){
        helper = new DaoMaster.DevOpenHelper(DallaTiaApplication.getInstance(), "equipment.db", null);
        db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }
}
