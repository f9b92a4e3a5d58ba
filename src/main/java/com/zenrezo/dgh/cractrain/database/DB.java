/*
 * Stores quiz questions in a single SQLite table and reads them back as QBean objects. The helper
 * opens its own database file, named by NAME, at schema version 1, and creates the table the first
 * time that file is opened. add inserts one row into that file. findAll instead reads from
 * whatever SQLiteDatabase handle it is given, so the same code can read this helper's file or a
 * copied file with the same table layout. Boolean fields are stored as integers and turned back
 * into booleans by comparing with zero.
 */
package com.zenrezo.dgh.cractrain.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrezo.dgh.cractrain.bean.QBean;

import java.util.ArrayList;

/**
 * The question table. add writes into this helper's own database, the one that Method.doRun
 * fills and that ships as assets/abc.db; findAll reads any database with the same table.
 */
public class DB extends SQLiteOpenHelper {
    /**
     * The constructor opens the file under this name, so changing it points the helper at a
     * different file, and rows written before would no longer be read.
     */
    public static final String NAME = "abc.db";
    private static final String TABLE = "question";

    public DB(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id increases with each insert and so records insertion order, which findAll sorts by;
        // num is a separate column with no uniqueness rule.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, num INTEGER,"
                + " q TEXT, a TEXT, b TEXT, c TEXT, d TEXT, level TEXT, hasImg INTEGER,"
                + " levela INTEGER, levelb INTEGER, levelc INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes one question. Option a is its right answer.
     */
    public void add(int num, String q, String a, String b, String c, String d, String level,
                    boolean hasImg, boolean levela, boolean levelb, boolean levelc) {
        ContentValues values = new ContentValues();
        values.put("num", num);
        values.put("q", q);
        values.put("a", a);
        values.put("b", b);
        values.put("c", c);
        values.put("d", d);
        values.put("level", level);
        // ContentValues keeps the Boolean, which SQLite stores as 1 or 0; findAll restores it with
        // != 0.
        values.put("hasImg", hasImg);
        values.put("levela", levela);
        values.put("levelb", levelb);
        values.put("levelc", levelc);
        // SQLiteOpenHelper caches the writable database, so repeated calls reuse one handle; the
        // returned row id is not used.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Every question of the given database, in the order written, each with key "a".
     */
    public ArrayList<QBean> findAll(SQLiteDatabase db) {
        ArrayList<QBean> list = new ArrayList<>();
        // Null columns select every column, and ordering by _id makes list index i the i-th
        // question added.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, "_id");
        // The finally block closes the cursor even when getColumnIndexOrThrow throws on a table
        // that lacks a column.
        try {
            while (cursor.moveToNext()) {
                QBean bean = new QBean();
                bean.num = cursor.getInt(cursor.getColumnIndexOrThrow("num"));
                bean.q = cursor.getString(cursor.getColumnIndexOrThrow("q"));
                bean.a = cursor.getString(cursor.getColumnIndexOrThrow("a"));
                bean.b = cursor.getString(cursor.getColumnIndexOrThrow("b"));
                bean.c = cursor.getString(cursor.getColumnIndexOrThrow("c"));
                bean.d = cursor.getString(cursor.getColumnIndexOrThrow("d"));
                bean.level = cursor.getString(cursor.getColumnIndexOrThrow("level"));
                bean.hasImg = cursor.getInt(cursor.getColumnIndexOrThrow("hasImg")) != 0;
                bean.levela = cursor.getInt(cursor.getColumnIndexOrThrow("levela")) != 0;
                bean.levelb = cursor.getInt(cursor.getColumnIndexOrThrow("levelb")) != 0;
                bean.levelc = cursor.getInt(cursor.getColumnIndexOrThrow("levelc")) != 0;
                // add stores the right answer in column a, so a caller that reorders the options
                // has to move key with it.
                bean.key = "a";
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
