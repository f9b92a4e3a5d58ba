/*
 * Loads the question table from a SQLite file whose path is stored in the "crac" preferences under
 * "filename", and serves it by level (a, b or c). Every level query re-reads the whole table
 * through getAllData and then filters on the matching flag, so counts, pages and random draws each
 * open the database again. getSumA shuffles each a-level question's options with randomData before
 * drawing distinct random indices from getRandomNum.
 */
package com.zenrezo.dgh.cractrain.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenrezo.dgh.cractrain.bean.QBean;
import com.zenrezo.dgh.cractrain.database.DB;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AllData {
    private static AllData instance;
    private static Context mContext;

    private static final String TAG = "AllData";

    /**
     * Lazy singleton: the context is stored only on the first call, and contexts passed later are
     * ignored.
     */
    public static AllData getInstance(Context context){
        if (instance == null){
            instance = new AllData();
            mContext = context;
        }
        return instance;
    }

    /**
     * Opens the file read-only at the path saved in preferences and returns every row that
     * DB.findAll reads from it.
     */
    private ArrayList<QBean> getAllData(Context context){
        DB db = new DB(context);
        SPUtils prefs = new SPUtils(context, "crac");
        String filename = prefs.getString("filename");
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(filename, null, SQLiteDatabase.OPEN_READONLY);
        ArrayList<QBean> all = db.findAll(sqLiteDatabase);
        return all;
    }

    //获得a类题
    public ArrayList<QBean> getAData(){
        List<QBean> all = getAllData(mContext);
        ArrayList<QBean> result = new ArrayList<>();
        for (QBean bean : all){
            if (bean.levela){
                result.add(bean);
            }
        }
        return result;
    }

    public ArrayList<QBean> getBData(){
        List<QBean> all = getAllData(mContext);
        ArrayList<QBean> result = new ArrayList<>();
        for (QBean bean : all){
            if (bean.levelb){
                result.add(bean);
            }
        }
        return result;
    }

    public ArrayList<QBean> getCData(){
        List<QBean> all = getAllData(mContext);
        ArrayList<QBean> result = new ArrayList<>();
        for (QBean bean : all){
            if (bean.levelc){
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Picks reCount distinct indices in [0, allCount) by drawing at random and discarding repeats.
     * reCount must not exceed allCount, or the loop never ends; getSumA caps it first.
     */
    private List<Integer> getRandomNum(int allCount, int reCount){
        List<Integer> result = new ArrayList<>();
        // A zero or negative count returns an empty list before nextInt runs, so an empty pool
        // (allCount 0) does not reach nextInt(0).
        if (reCount <= 0){
            return result;
        }
        Random r = new Random();
        while (true) {
            int i = r.nextInt(allCount);
            if (!result.contains(i)){
                result.add(i);
                if (result.size() == reCount){
                    return result;
                }
            }
        }
    }

    /**
     * Draws at most size questions. For example, 10 questions and count 20 gives 10. An empty
     * pool returns an empty list.
     */
    public ArrayList<QBean> getSumA(int count){
        // Options are shuffled before the draw, so the returned beans carry their new order and
        // key.
        ArrayList<QBean> all = randomData(getAData());
        ArrayList<QBean> result = new ArrayList<>();
        int sum = count > all.size() ? all.size() : count;
        List<Integer> randomNum = getRandomNum(all.size(), sum);
        for (int w : randomNum){
            result.add(all.get(w));
        }
        return result;
    }

    /**
     * type 1, 2 or 3 selects the a, b or c pool; any other value leaves the pool empty and returns
     * an empty list.
     */
    public ArrayList<QBean> getLocationQ(int type, int start, int size){
        ArrayList<QBean> all = new ArrayList<>();
        ArrayList<QBean> data = new ArrayList<>();

        if (type == 1){//获取a型题
            all = getAData();
        }else if (type == 2){
            all = getBData();
        }else if (type == 3){
            all = getCData();
        }
        for (int i = 0; i < all.size(); i++){
            // start is 1-based and the window is inclusive: start 3 with size 2 keeps indices 2
            // and 3; a window past the end just returns fewer items.
            if (i >= start - 1 && i <= start -1 + size - 1){//如果遍历到的位置是在制定的位置
                data.add(all.get(i));
            }
        }
        return data;
    }

    /**
     * Each count reloads and filters the full table.
     */
    public int getACount(){
        return getAData().size();
    }

    public int getBCount(){
        return getBData().size();
    }

    public int getCCount(){
        return getCData().size();
    }
    //随机化选项
    private ArrayList<QBean> randomData(ArrayList<QBean> qBean){
        ArrayList<QBean> result = new ArrayList<>();
        Random rand = new Random();
        for (QBean bean: qBean){
            int s = rand.nextInt(4);
            switch (s) {
                // Case 0 leaves the options and the existing key untouched.
                case 0://不变
                    break;
                case 1://1与2交换
                    bean.key = "b";
                    String tmp = bean.a;
                    bean.a = bean.b;
                    bean.b = tmp;
                    break;
                case 2://1与3交换
                    bean.key = "c";
                    tmp = bean.a;
                    bean.a = bean.c;
                    bean.c = tmp;
                    break;
                case 3://1与4交换
                    bean.key = "d";
                    tmp = bean.a;
                    bean.a = bean.d;
                    bean.d = tmp;
                    break;
                default:
                    break;
            }
            result.add(bean);
        }
        return result;
    }
}
