package com.zenrezo.dgh.cractrain.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrezo.dgh.cractrain.database.DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MethodTest {

    private static QBean bean(int num) {
        QBean bean = new QBean();
        bean.num = num;
        bean.q = "q" + num;
        return bean;
    }

    @Test
    public void progressStringsSplitParseAndJoin() {
        assertEquals("10/0_10/0_5/0", Method.num2String(25, 10));
        assertEquals("10/0_10/0", Method.num2String(20, 10));
        assertEquals("5/0", Method.num2String(5, 10));
        assertEquals("", Method.num2String(0, 30));

        ArrayList<NumBean> beans = Method.string2Num(" 10/0_5/2 ");
        assertEquals(2, beans.size());
        assertEquals(2, beans.get(1).num);
        assertEquals(5, beans.get(1).sum);
        assertEquals(2, beans.get(1).read);
        assertNull(Method.string2Num(""));
        assertEquals("10/0_5/2", Method.object2String(beans));
        assertEquals("", Method.object2String(null));
    }

    @Test
    public void readAbcImgFlagsLevelsAndPictureAndAddsQuestion1237() {
        DB db = new DB(RuntimeEnvironment.getApplication());
        List<QBean> parsed = new ArrayList<>(Arrays.asList(bean(1), bean(2), bean(3)));
        Method.readABC_Img(db, parsed, Arrays.asList(1), Arrays.asList(2), Arrays.asList(1, 2),
                Arrays.asList(3));
        assertTrue(parsed.isEmpty());

        List<QBean> rows = db.findAll(db.getReadableDatabase());
        assertEquals(4, rows.size());
        QBean ac = rows.get(0);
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
        assertEquals("a", last.key);
    }
}
