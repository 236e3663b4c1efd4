/*
 * Opens the app's SQLite database under a fixed name at version 3 and defines two tables:
 * eachbureau, one row per round with its hu unit, player count and play mode, and runbeardrecord,
 * one row per player result tied to a round through bureauid. When the stored version is older
 * than VERSION, onUpgrade drops both tables and recreates them with the same schema, so stored
 * rounds do not survive an upgrade.
 */
package com.garroza.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garroza.application.config.Constant;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASENAME = Constant.DBNAME;//数据库的名字
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which here
     * deletes every stored round and record.
     */
    private static final int VERSION = 3;//数据库的版本号

    /**
     * The name, factory and version arguments are not used; this opens the same database as the
     * one-argument constructor.
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASENAME, null, VERSION);
    }

    public DBHelper(Context context) {
        super(context, DATABASENAME, null, VERSION);
    }

    /**
     * Runs only when the database file does not yet exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {  //执行一次 创建表
        Log.i("createtable", "创建表");
        // runbeardrecord.bureauid holds the _id of an eachbureau row, but no foreign key is
        // declared, so DBManager.delete removes both sides itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS eachbureau(_id integer primary key autoincrement,huunit real,joinpeople integer,playmode integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS runbeardrecord(_id INTEGER PRIMARY KEY AUTOINCREMENT,playername text,hitbird text,dragbird text,huziscore text,resultscore text,everybirdresult text,dragbirdresult text,bureauid integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        Log.i("数据库版本", "旧版本" + oldversion);
        Log.i("数据库版本", "删除表开始");
        db.execSQL("DROP TABLE IF EXISTS eachbureau");
        db.execSQL("DROP TABLE IF EXISTS runbeardrecord");
        Log.i("数据库版本", "删除表结束，升级新版本");
        // Same statements as onCreate; a schema change must be made in both places to keep new and
        // upgraded installs alike.
        db.execSQL("CREATE TABLE IF NOT EXISTS eachbureau(_id integer primary key autoincrement,huunit real,joinpeople integer,playmode integer)");
        db.execSQL("CREATE TABLE IF NOT EXISTS runbeardrecord(_id INTEGER PRIMARY KEY AUTOINCREMENT,playername text,hitbird text,dragbird text,huziscore text,resultscore text,everybirdresult text,dragbirdresult text,bureauid integer)");
    }

}
