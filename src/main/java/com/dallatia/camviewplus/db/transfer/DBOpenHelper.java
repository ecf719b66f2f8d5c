package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

public class DBOpenHelper extends SQLiteOpenHelper {

	private static final String TAG = "DBOpenHelper";
	/**
	 * 数据库名字
	 */
	public static final String DATABASE_NAME = PathUtils.getInternalAppDbPath("equipment.db");

	/**
	 * Raising this value makes onUpgrade run on existing files; each new step needs its own
	 * "oldVersion <= n" block appended after the others.
	 */
	private static final int dbVersion = 15;

	public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DBOpenHelper(Context context) {
		this(context, DATABASE_NAME, null, dbVersion);
	}

	private boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
		boolean exists = false;
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex("name");
			while (cursor.moveToNext()) {
				String column = cursor.getString(columnIndex);
				if (column.equals(columnName)) {
					exists = true;
					break;
				}
			}
			cursor.close();
		}
		return exists;
	}

	private boolean isTableExists(SQLiteDatabase db, String tableName) {
		boolean exists = false;
		// table_info returns no rows for a table that does not exist, so a count above zero means
		// the table is there.
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
		if (cursor.getCount() > 0) {
			exists = true;
		}
		cursor.close();
		return exists;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		Log.i(TAG, "SQLiteOpenHelper create");
	}

	@Override
	public void onOpen(SQLiteDatabase sqLiteDatabase) {
		super.onOpen(sqLiteDatabase);
        Log.i(TAG, "SQLiteOpenHelper onOpen");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// Every block's condition is checked on its own, so an old version of 6 runs this block
		// and every later one.
		if (oldVersion <= 6) {
			sqLiteDatabase.execSQL("alter table "+ "dvr_usr"+ " add column "
			 + "pushid"+ " varchar(20) DEFAULT '';");
			sqLiteDatabase.execSQL("alter table "+ "dvr_usr"+ " add column "
			 + "usedpush"+ " int default 0;");
		}

		if (oldVersion <= 7) {
			sqLiteDatabase.execSQL("alter table "+ "channelinfo"+ " add column "
			 + "favorite"+ " int default 0;");
			sqLiteDatabase.execSQL("alter table "+ "videos"+ " add column "
			 + "imagename"+ " varchar(100) DEFAULT '';");
		}
		if (oldVersion <= 8) {
			sqLiteDatabase.execSQL("alter table "+ "images"+ " add column "
			 + "savetime"+ " varchar(100) DEFAULT '';");
			sqLiteDatabase.execSQL("alter table "+ "videos"+ " add column "
			 + "savetime"+ " varchar(100) DEFAULT '';");
		}
		if (oldVersion <= 9) {
			/**
			 * 添加字段表   dvr_usr  pushplatform int default 0;
			 */
			sqLiteDatabase.execSQL("alter table "+ "dvr_usr"+ " add column "
			 + "pushplatform"+ " int default 0;");
		}
		
		if (oldVersion <= 10) {
			sqLiteDatabase.execSQL("alter table "+ "dvr_usr"+ " add column "
			 + "indexid"+ " int default -1;");
		}
		if (oldVersion <= 11) {
			sqLiteDatabase.execSQL("alter table "+ "dvr_usr"+ " add column "
			 + "macaddr"+ " varchar(100) DEFAULT '';");
		}
		if (oldVersion <= 12) {
			sqLiteDatabase.execSQL("alter table "+ "dvr_usr"+ " add column "
					 + "pushtype"+ " int default -1;");
			
			 // Creates alarminfolist with its full column set, including event_time, which is why
			 // the version-14 step skips adding columns when this ran.
			 sqLiteDatabase.execSQL("create  table alarminfolist" + "(id integer PRIMARY KEY AUTOINCREMENT,"
					 
					  + "devicename" + " varchar(100) ," +"alarmtypemsg"+ " varchar(100),"
					  + "channel" + " varchar(100),"
					  +"msg"+ " varchar(100),"
					  +"ispush"+" int DEFAULT 0,"
					  +"playtime"+" varchar(100),"
					  + "alarmtype" + " int DEFAULT 0,"
					  +"isselect"+" int DEFAULT 0,"
					  +"pushtype"+" int DEFAULT 0,"
					  +"hhddns"+" varchar(100) ,"
					  +"hddmodel"+" varchar(100),"
					  +"nowtime"+" varchar(100),"
					  +"pushid"+" varchar(100),"
					  +"event_time"+" varchar(100)"
					  + ");");
		}
		// Records whether alarminfolist was just created with all its columns: true for an old
		// version of 12 or less, and otherwise true only if the next block has to create the
		// table.
		boolean isCRTable = oldVersion <= 12;
		if (oldVersion <= 13 && AppConfig.isHomeSafeViewApp()) {

			if (!isTableExists(sqLiteDatabase, "alarminfolist")) {
				isCRTable = true;
				sqLiteDatabase.execSQL("create  table alarminfolist" + "(id integer PRIMARY KEY AUTOINCREMENT,"
						+ "devicename" + " varchar(100) ," + "alarmtypemsg" + " varchar(100)," + "channel"
						+ " varchar(100)," + "msg" + " varchar(100)," + "ispush" + " int DEFAULT 0," + "playtime"
						+ " varchar(100)," + "alarmtype" + " int DEFAULT 0," + "isselect" + " int DEFAULT 0,"
						+ "pushtype" + " int DEFAULT 0," + "hhddns" + " varchar(100) ," + "hddmodel" + " varchar(100),"
						+ "nowtime" + " varchar(100)," + "pushid" + " varchar(100)," + "event_time" + " varchar(100)"
						+ ");");
			}
		}

		if (oldVersion <= 14 && AppConfig.isHomeSafeViewApp()) {
			if (!isColumnExists(sqLiteDatabase, "dvr_usr", "pushtype")) {
				// Added only when missing, because the version-12 block may already have added
				// pushtype, and adding a column twice makes ALTER TABLE fail.
				sqLiteDatabase.execSQL("ALTER TABLE dvr_usr ADD COLUMN pushtype INT DEFAULT 1;");
			}

			// Only a table that existed before these upgrades lacks the newer columns, so the
			// columns are added and the time column reshaped only in that case.
			if (!isCRTable) {
				sqLiteDatabase.execSQL("ALTER TABLE alarminfolist ADD COLUMN pushtype int DEFAULT 0;");

				sqLiteDatabase.execSQL("ALTER TABLE alarminfolist ADD COLUMN hhddns varchar(100);");

				sqLiteDatabase.execSQL("ALTER TABLE alarminfolist ADD COLUMN hddmodel varchar(100);");

				sqLiteDatabase.execSQL("ALTER TABLE alarminfolist ADD COLUMN pushid varchar(100) DEFAULT '';");

				sqLiteDatabase.execSQL("ALTER TABLE alarminfolist ADD COLUMN playtime varchar(100) DEFAULT '0';");

				// rebuild the table when the column cannot be renamed in place
				try {
					// RENAME COLUMN needs SQLite 3.25 or later and throws on older engines, so the
					// catch rebuilds the table: create a copy with the new layout, copy the rows,
					// drop the original, and rename the copy.
					sqLiteDatabase.execSQL("ALTER TABLE alarminfolist RENAME COLUMN eventtime TO event_time");
				} catch (Exception e) {

					sqLiteDatabase.execSQL(
							"create  table alarminfolist_tmp(id integer PRIMARY KEY AUTOINCREMENT," + "devicename"
									+ " varchar(100) ," + "alarmtypemsg" + " varchar(100)," + "channel"
									+ " varchar(100)," + "msg" + " varchar(100)," + "ispush" + " int DEFAULT 0,"
									+ "playtime" + " varchar(100)," + "alarmtype" + " int DEFAULT 0," + "isselect"
									+ " int DEFAULT 0," + "pushtype" + " int DEFAULT 0," + "hhddns"
									+ " varchar(100) ," + "hddmodel" + " varchar(100)," + "nowtime" + " varchar(100),"
									+ "pushid" + " varchar(100)," + "event_time" + " varchar(100)" + ");");

					// The copy keeps each row's id and moves the old eventtime values into
					// event_time.
					sqLiteDatabase.execSQL(
							"insert INTO alarminfolist_tmp(id, devicename,alarmtypemsg,channel,msg,ispush,playtime,"
									+ "alarmtype,isselect,pushtype,hhddns,hddmodel,nowtime,pushid,event_time)"
									+ "    SELECT id,devicename,alarmtypemsg,channel,msg,ispush,playtime,alarmtype,"
									+ "isselect,pushtype,hhddns,hddmodel,nowtime,pushid,eventtime"
									+ "    FROM alarminfolist;");

					sqLiteDatabase.execSQL("DROP TABLE alarminfolist;");

					sqLiteDatabase.execSQL("ALTER TABLE alarminfolist_tmp RENAME TO alarminfolist;");
				}

				// The correlated subquery picks out the same row by id, so each row's playtime
				// takes its own event_time value.
				sqLiteDatabase.execSQL(
						"UPDATE alarminfolist " + "SET playtime = ( SELECT event_time " + " FROM alarminfolist AS a "
								+ "WHERE a.id = alarminfolist.id);");

				// fill pushid from the matching device's MAC address
				if (isTableExists(sqLiteDatabase, "dvr_usr")) {
					// A row whose devicename matches no dvr_usr row gets a NULL pushid.
					sqLiteDatabase.execSQL("UPDATE alarminfolist "
							+ "SET pushid = (SELECT macaddr FROM dvr_usr WHERE dvr_usr.devicename = alarminfolist.devicename);");
				}

			}

		}
		
	}
}
