/*
 * Tests Method's static helpers and its question import. A progress string holds one sum/read pair
 * per group, with pairs joined by _. string2Num splits such a string and numbers the groups from
 * 1. object2String joins them back, num2String builds the starting string, and list2json turns
 * groups into JSON objects. readABC_Img writes parsed questions to DB, with level flags taken from
 * membership lists. doRun is compared row by row with the shipped database. initDB copies that
 * database once and records the copy in shared preferences.
 */
package com.zenrezo.dgh.cractrain.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import com.zenrezo.dgh.cractrain.Fresh;
import com.zenrezo.dgh.cractrain.database.DB;
import com.zenrezo.dgh.cractrain.utils.AllData;
import com.zenrezo.dgh.cractrain.utils.SPU;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MethodTest {

    /**
     * Sets only num and q, which is enough to tell the rows apart after they are written.
     */
    private static QBean bean(int num) {
        QBean bean = new QBean();
        bean.num = num;
        bean.q = "q" + num;
        return bean;
    }

    @Test
    public void progressStringsSplitParseAndJoin() {
        // Each group holds at most the second argument: 25 in tens gives 10, 10 and a last group
        // of 5, and 0 questions give an empty string.
        assertEquals("10/0_10/0_5/0", Method.num2String(25, 10));
        assertEquals("10/0_10/0", Method.num2String(20, 10));
        assertEquals("5/0", Method.num2String(5, 10));
        assertEquals("", Method.num2String(0, 30));

        // Spaces at both ends are trimmed before splitting; group numbers come from position, so
        // the second pair becomes group 2.
        ArrayList<NumBean> beans = Method.string2Num(" 10/0_5/2 ");
        assertEquals(2, beans.size());
        assertEquals(2, beans.get(1).num);
        assertEquals(5, beans.get(1).sum);
        assertEquals(2, beans.get(1).read);
        // An empty string gives null rather than an empty list, and null joins back to an empty
        // string.
        assertNull(Method.string2Num(""));
        assertEquals("10/0_5/2", Method.object2String(beans));
        assertEquals("", Method.object2String(null));
    }

    @Test
    public void readAbcImgFlagsLevelsAndPictureAndAddsQuestion1237() {
        DB db = new DB(RuntimeEnvironment.getApplication());
        List<QBean> parsed = new ArrayList<>(Arrays.asList(bean(1), bean(2), bean(3)));
        // The lists are level A, level B, level C and has a picture: question 1 is in A and C,
        // question 2 in B and C, and question 3 only has a picture.
        Method.readABC_Img(db, parsed, Arrays.asList(1), Arrays.asList(2), Arrays.asList(1, 2),
                Arrays.asList(3));
        // readABC_Img removes each question from the parsed list as it writes it.
        assertTrue(parsed.isEmpty());

        List<QBean> rows = db.findAll(db.getReadableDatabase());
        // The three parsed questions are followed by question 1237, which readABC_Img adds itself,
        // in all three levels.
        assertEquals(4, rows.size());
        QBean ac = rows.get(0);
        // level joins the letters of the levels a question belongs to, in a, b, c order; a
        // question in no level gets "0".
        assertEquals("ac", ac.level);
        assertTrue(ac.levela && !ac.levelb && ac.levelc && !ac.hasImg);
        assertEquals("bc", rows.get(1).level);
        QBean picture = rows.get(2);
        assertEquals("0", picture.level);
        assertTrue(picture.hasImg);
        assertFalse(picture.levela || picture.levelb || picture.levelc);
        QBean last = rows.get(3);
        assertEquals(1237, last.num);
        assertEquals("abc", last.level);
        assertTrue(last.levela && last.levelb && last.levelc && !last.hasImg);
        // key comes from findAll, which sets it to a on every row.
        assertEquals("a", last.key);
    }

    @Test
    public void doRunImportsTheBankAsTheShippedDatabaseHoldsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // doRun does its work on new threads, so the test records the threads that exist now and,
        // afterwards, waits up to a minute for each new one before reading rows.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        new Method().doRun(context);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(60000);
            }
        }
        DB db = new DB(context);
        List<QBean> made = db.findAll(db.getReadableDatabase());
        // copyDataBase returns the path of a copy of the shipped database, which findAll can read
        // because it has the same table layout.
        List<QBean> shipped = db.findAll(SQLiteDatabase.openDatabase(Method.copyDataBase(context), null,
                SQLiteDatabase.OPEN_READONLY));
        assertEquals(43, made.size());
        assertEquals(shipped.size(), made.size());
        for (int i = 0; i < made.size(); i++) {
            QBean m = made.get(i);
            QBean s = shipped.get(i);
            // Rows are compared in _id order, field by field; key is left out because findAll sets
            // it to a on both sides.
            assertEquals(s.num + " " + s.q + s.a + s.b + s.c + s.d + s.level + s.levela + s.levelb + s.levelc + s.hasImg,
                    m.num + " " + m.q + m.a + m.b + m.c + m.d + m.level + m.levela + m.levelb + m.levelc + m.hasImg);
        }
    }

    @Test
    public void initDbCopiesTheBankOnceAndAllDataReadsIt() throws Exception {
        Fresh.allData();
        Context context = RuntimeEnvironment.getApplication();
        // The first call sets db to 1 and stores the copied file's path under filename; AllData
        // then reads 35 level-A questions from that file.
        Method.initDB(context);
        assertEquals(1, SPU.get(context, "db", 0));
        File file = new File((String) SPU.get(context, "filename", ""));
        assertTrue(file.exists());
        assertEquals(35, AllData.getInstance(context).getACount());

        // Once the flag is set, initDB does not copy again, even after the file has been deleted.
        assertTrue(file.delete());
        Method.initDB(context);
        assertFalse(file.exists());
    }

    @Test
    public void initDbTriesAgainAfterAFailedCopy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An ordinary file placed where the files folder should be makes the copy fail.
        final File notAFolder = new File(context.getCacheDir(), "files");
        assertTrue(notAFolder.createNewFile());
        Method.initDB(new ContextWrapper(context) {
            @Override
            public File getFilesDir() {
                return notAFolder;
            }
        });
        // A failed copy leaves db at 0, so the next call, with a working context, copies again.
        assertEquals(0, SPU.get(context, "db", 0));
        Method.initDB(context);
        assertEquals(1, SPU.get(context, "db", 0));
        assertTrue(new File((String) SPU.get(context, "filename", "")).exists());
    }

    @Test
    public void list2jsonGivesOneObjectPerGroup() throws Exception {
        JSONArray json = Method.list2json(Method.string2Num("30/12_5/0"));
        assertEquals(2, json.length());
        JSONObject first = json.getJSONObject(0);
        assertEquals(1, first.getInt("num"));
        assertEquals(30, first.getInt("sum"));
        assertEquals(12, first.getInt("read"));
        assertEquals(2, json.getJSONObject(1).getInt("num"));
    }
}
