/*
 * Keeps one writable SQLite connection from DBHelper and stores, deletes and reads back rounds
 * with their per-player records. add writes one eachbureau row and then one runbeardrecord row per
 * player inside a single transaction, linking them through the new row id. delete and deleteAll
 * remove records before rounds. queryAll reads every record, fills in each one's play mode through
 * selectMode and returns the records grouped by round. getInstance hands out one lazily created
 * shared instance.
 */
package com.garroza.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garroza.domain.Bureau;
import com.garroza.domain.GarrozaRecord;

import java.util.ArrayList;
import java.util.List;

/*
* 数据库管理类
* */
public class DBManager {
    private Context mContext;
    private DBHelper helper;
    /**
     * Opened once in the constructor and not closed in this class; every method uses this same
     * connection.
     */
    private SQLiteDatabase db;
    /**
     * Created by getInstance; the constructor stays public, so other instances can still be built
     * directly.
     */
    private static DBManager dbmanager;

    public DBManager(Context context) {
        mContext = context;
        helper = new DBHelper(context);
        // On first open this can run DBHelper.onCreate or onUpgrade, so constructing the manager
        // may create or wipe the tables.
        db = helper.getWritableDatabase();
    }

    //单例模式
    public static DBManager getInstance(Context context) {
        // The context from the first call is kept; contexts passed in later calls are ignored.
        if (dbmanager == null) {
            dbmanager = new DBManager(context);
        }
        return dbmanager;
    }

    //插入数据
    public void add(List<GarrozaRecord> records, Bureau bureau) {
        // Either the round and all its player rows are stored, or, if anything throws before
        // setTransactionSuccessful, none are.
        db.beginTransaction();
        // Used as the round id only if the row id query below returns no row.
        int nowbureau = 1;
        Cursor cursor = null;
        try {
            db.execSQL("insert into eachbureau(huunit,joinpeople,playmode) values(?,?,?)",
                    new Object[]{bureau.getBureauhumoney(), bureau.getJoinpeople(), bureau.getPlaymode()});
            // last_insert_rowid() is per connection and gives the _id just assigned to the
            // eachbureau row; with FROM it yields one equal value per table row, and only the
            // first is read. For example, if the largest _id ever used is 2, nowbureau becomes 3.
            cursor = db.rawQuery("select last_insert_rowid() from eachbureau", null);//获取刚添加的值即某局(第几局)
            if (cursor.moveToFirst()) {
                nowbureau = cursor.getInt(0);
                Log.i("最大局数", "局数" + nowbureau);
            }
            for (GarrozaRecord record : records) {
                Log.i("插入的数据", "姓名" + record.getPlayername() + "打鸟" + record.getHitbird() + "拖鸟" + record.getDragbird() + "胡子" + record.getHuziscore() + "成绩" + record.getResultscore() + "每个鸟" + record.getEverybirdresult() + "拖鸟的结果" + record.getDragbirdresult() + "属于的局数" + nowbureau);
                // Every player row gets the same bureauid, which is what queryAll groups on; the
                // record's own bureauid field is not read.
                db.execSQL("insert into runbeardrecord(playername,hitbird,dragbird,huziscore,resultscore,everybirdresult,dragbirdresult,bureauid) values(?,?,?,?,?,?,?,?)",
                        new Object[]{record.getPlayername(), record.getHitbird(), record.getDragbird(), record.getHuziscore(), record.getResultscore(), record.getEverybirdresult(), record.getDragbirdresult(), nowbureau});

            }
            // Without this call, endTransaction rolls back the round and all player rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            cursor.close();
        }
    }

    /**
     * Returns the play mode of the eachbureau row whose _id is bureauid, or 0 when no such row
     * exists, for example after that round was deleted.
     */
    public int selectMode(int bureauid) {
        int playmode = 0;
        Cursor cursor = db.rawQuery("select playmode from eachbureau where _id=?", new String[]{bureauid + ""});
        if (cursor.moveToFirst()) {
            playmode = cursor.getInt(0);
            Log.i("模式", "模式" + playmode);
        }
        cursor.close();
        return playmode;
    }

    //删除数据
    public boolean delete(int id) {
        // Removes the player rows with this bureauid, then the round row with this _id; the two
        // deletes run outside a transaction, and true is returned even when nothing matched.
        Log.i("删除", "删除编号" + id);
        db.delete("runbeardrecord", "bureauid=?", new String[]{String.valueOf(id)});
        db.delete("eachbureau", "_id=?", new String[]{String.valueOf(id)});
        Log.i("删除", "删除成功");
        return true;
    }

    public boolean deleteAll() {
        // AUTOINCREMENT keeps its counter after these deletes, so rounds added later do not reuse
        // old _id values.
        db.execSQL("delete from runbeardrecord");
        db.execSQL("delete from eachbureau");
        Log.i("删除", "删除成功");
        return true;
    }


    //查询表中所有的记录，每局的记录为一组返回
    public List<List<GarrozaRecord>> queryAll() {
        // Rows are read in table order, and a new group starts where bureauid changes. Each row
        // also runs one extra query for its playmode.
        List<List<GarrozaRecord>> records = new ArrayList<>();
        // Collects the rows of the current round until a different bureauid appears.
        List<GarrozaRecord> subrecord = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from runbeardrecord", null);
        int i = 0;
        int playmode;
        while (cursor.moveToNext()) {
            i++;
            GarrozaRecord record = new GarrozaRecord();
            // Each column is found by name, so the order of columns in select * does not matter.
            record.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            record.setPlayername(cursor.getString(cursor.getColumnIndex("playername")));
            record.setHitbird(cursor.getString(cursor.getColumnIndex("hitbird")));
            record.setDragbird(cursor.getString(cursor.getColumnIndex("dragbird")));
            record.setHuziscore(cursor.getString(cursor.getColumnIndex("huziscore")));
            record.setResultscore(cursor.getString(cursor.getColumnIndex("resultscore")));
            record.setEverybirdresult(cursor.getString(cursor.getColumnIndex("everybirdresult")));
            record.setDragbirdresult(cursor.getString(cursor.getColumnIndex("dragbirdresult")));
            record.setBureauid(cursor.getInt(cursor.getColumnIndex("bureauid")));
            playmode = selectMode(record.getBureauid());
            record.setPlaymode(playmode);
            Log.i("记录", "id" + record.getId() + "名字" + record.getPlayername() + "打鸟数" + record.getHitbird() + "拖鸟" + record.getDragbird() + "胡子" + record.getHuziscore() + "结果" + record.getResultscore() + "所属的局数每个鸟结果" + record.getEverybirdresult() + "拖鸟结果" + record.getDragbirdresult() + "第几局"  + record.getBureauid() + "模式" + playmode);
            // Rows with bureauid 3, 3, 4 give [[r1, r2], [r3]]; if rows came back as 3, 4, 3, the
            // result would hold three groups instead of two.
            if (!subrecord.isEmpty() && subrecord.get(0).getBureauid() != record.getBureauid()) {
                Log.i("个数", i + "");
                records.add(subrecord);
                subrecord = new ArrayList<>();
            }
            subrecord.add(record);
            Log.i("个数", i + "");
        }
        cursor.close();
        // The loop never adds the last group, so it is added here; an empty table returns an empty
        // list rather than one holding an empty group.
        if (!subrecord.isEmpty()) {
            records.add(subrecord);
        }
        Log.i("记录", "数量" + records.size());
        return records;
    }

}
