/*
 * Imports a question bank into the local database and converts reading-progress values between
 * text, list and JSON forms. doRun starts a background thread that turns three fixed id strings
 * into sorted level lists and a fixed string into image ids. readDataBa then reads the GBK asset
 * d.txt into QBean objects, and readABC_Img tags each one and writes it with DB.add. Progress is
 * kept as "sum/read" pairs joined by "_": num2String and object2String build that text, string2Num
 * parses it back with entries numbered from 1, and list2json turns the list into a JSON array.
 * copyDataBase and initDB copy the asset abc.db into app storage once and record the result in SPU
 * under "db" and "filename".
 */
package com.zenrezo.dgh.cractrain.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.database.DB;
import com.zenrezo.dgh.cractrain.utils.SPU;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Method {
    private static final String TAG = "Method";

    /**
     * Splits n into full chunks of groupSize plus one remainder chunk, each written as "value/0"
     * and joined by "_". For example n=25, groupSize=10 gives "10/0_10/0_5/0", n=20 gives
     * "10/0_10/0", and n=0 gives "". groupSize must not be zero, or the % throws
     * ArithmeticException. The result has the sum/read form that string2Num parses, with every
     * read set to 0.
     */
    public static String num2String(int n, int groupSize) {
        // f is the size of the last, partial chunk and g the count of full chunks; for n=7,
        // groupSize=3 that is g=2, f=1, giving "3/0_3/0_1/0".
        int f = n % groupSize;
        int g = n / groupSize;
        String s = "";
        for (int i = 0; i < g; i++) {
            // Only the first full chunk is written without a separator, so the text never starts
            // with "_".
            if (i == 0) {
                s += groupSize + "/0";
            } else {
                s += "_" + groupSize + "/0";
            }
        }
        // The empty check covers n < groupSize, where no full chunk was written: n=4, groupSize=10
        // gives just "4/0" with no leading "_".
        if (f != 0) {
            s += (s.isEmpty() ? "" : "_") + f + "/0";
        }
        return s;
    }

    /**
     * Writes each bean as "sum/read" and joins them with "_" in list order, so [{sum 10, read 3},
     * {sum 5, read 0}] gives "10/3_5/0". num is not written, so string2Num numbers the entries
     * again from 1. A null list and an empty list both give "".
     */
    public static String object2String(ArrayList<NumBean> beans) {
        String s = "";
        if (beans == null) {
            return "";
        }
        // first only records whether a separator is needed; it becomes 1 after the first bean and
        // stays there.
        int first = 0;
        for (NumBean item : beans) {
            int t = item.sum;
            int r = item.read;
            if (first == 0) {
                s += t + "/" + r;
                first++;
            } else {
                s += "_" + t + "/" + r;
            }
        }
        return s;
    }

    /**
     * Builds one JSON object per bean with keys num, sum and read, in list order, e.g.
     * [{"num":1,"sum":10,"read":3}]. Unlike object2String this keeps num and has no null check, so
     * beans must not be null. JSONException is declared because JSONObject.put declares it.
     */
    public static JSONArray list2json(ArrayList<NumBean> beans) throws JSONException {
        JSONArray json = new JSONArray();
        for (NumBean bean : beans) {
            JSONObject jsonObject = new JSONObject();
            int read = bean.read;
            int num = bean.num;
            int sum = bean.sum;
            jsonObject.put("num", num);
            jsonObject.put("sum", sum);
            jsonObject.put("read", read);
            json.put(jsonObject);
        }
        return json;
    }

    /**
     * Parses "sum/read" entries joined by "_" into NumBeans numbered 1, 2, 3 in text order:
     * "10/3_5/0" gives {num 1, sum 10, read 3} and {num 2, sum 5, read 0}. Null or empty input
     * returns null rather than an empty list, so callers must check for null. An entry without "/"
     * throws ArrayIndexOutOfBoundsException and a non-integer part throws NumberFormatException;
     * neither is caught here.
     */
    public static ArrayList<NumBean> string2Num(String progress) {
        ArrayList<NumBean> nums = new ArrayList<>();
        if (TextUtils.isEmpty(progress)) {
            return null;
        }
        // trim only removes whitespace at the two ends; spaces around "_" or "/" reach parseInt
        // and make it throw.
        String t = progress.trim();
        List<String> sl = Arrays.asList(t.split("_"));
        int count = 1;
        for (String s : sl) {
            // split drops trailing empty parts, so an entry such as "10/" yields one element and
            // rs[1] throws.
            String[] rs = s.split("/");
            String sumStr = rs[0];
            String readStr = rs[1];

            NumBean numBean = new NumBean();
            // count starts at 1, so num is the 1-based position of the entry, not a value read
            // from the text.
            numBean.num = count++;
            numBean.sum = Integer.parseInt(sumStr);
            numBean.read = Integer.parseInt(readStr);
            nums.add(numBean);
        }
        return nums;
    }

    /**
     * Copies the asset abc.db into the app's files directory and returns the target path. When the
     * file already exists it returns at once without comparing contents, so the asset is not
     * copied again. On failure the path is still returned, so callers must check that the file
     * exists, as initDB does.
     */
    public static String copyDataBase(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        // The name is fixed, so every call reads and writes the same abc.db.
        String filename = path + "/abc.db";
        Log.d(TAG, "保存路径" + path + "\n文件路径" + filename);
        if (new File(filename).exists()) {
            return filename;
        }
        // mkdir creates only the last directory level and its result is ignored; if the directory
        // is still missing, FileOutputStream below throws and the catch handles it.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            if (!(new File(filename)).exists()) {
                // 获得封装abc.db文件的InputStream对象
                try (InputStream is = context.getResources().getAssets().open("abc.db");
                     FileOutputStream fos = new FileOutputStream(filename)) {
                    // Each read fills at most 8192 bytes, and only the first count bytes are
                    // written because the last read usually fills the buffer only partly; read
                    // returns -1 at end of stream, which ends the loop.
                    byte[] buffer = new byte[8192];
                    int count = 0;
                    // 开始复制abc.db文件
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                }
            }
            // Both streams are already closed by try-with-resources when this returns.
            return filename;
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy is removed, so that the next call copies again.
            new File(filename).delete();
        }
        return filename;
    }

    /**
     * Runs the database copy until one succeeds and stores the path; once the "db" flag holds 1,
     * later calls do nothing.
     */
    public static void initDB(Context context) {
        // The stored value is cast to int, so the "db" key must hold an integer; 0 is the default
        // when nothing is stored.
        int db = (int) SPU.get(context, "db", 0);
        if (db != 1) {
            String filename = Method.copyDataBase(context);
            // The flag is set only when the copy is there, since copyDataBase removes a failed
            // one. Later calls skip the copy while the stored flag is 1.
            if (new File(filename).exists())
                SPU.put(context, "db", 1);
            // The path is stored even after a failed copy, so "filename" can name a file that does
            // not exist until a later call succeeds.
            SPU.put(context, "filename", filename);
        }
    }

    /**
     * Looks up a static field of R.drawable whose name equals imageName and returns its value as
     * the resource id, e.g. "lk0498" returns R.drawable.lk0498 when that drawable exists. Any
     * exception, such as an unknown name or a null name, is swallowed and the id of drawable
     * lk0497 is returned instead, so callers never get an exception from this method.
     */
    public static int getResourceByReflect(String imageName) {
        int targetId = R.drawable.lk0497;
        try {
            Class drawable = R.drawable.class;
            // getField finds only public fields, which the generated R fields are.
            Field field = drawable.getField(imageName);
            targetId = field.getInt(null);
        } catch (Exception e) {
        }
        return targetId;
    }

    /**
     * Tags each question with its levels and image flag, writes every question to db in list
     * order, and then writes question 1237 with fixed text and level "abc". level collects the
     * letters of the lists that contain num, in a, b, c order: num in levelAs and levelCs only
     * gives "ac", and num in none is written as "0". The caller's qbeans list is cleared, so it is
     * empty after this call.
     */
    public static void readABC_Img(DB db, List<QBean> qbeans, List<Integer> levelAs, List<Integer> levelBs, List<Integer> levelCs,
                                   List<Integer> img) {
        List<QBean> resultBean = new ArrayList<>();
        for (QBean qBean : qbeans) {
            boolean a = false;
            // The a loop runs first, so it assigns "a" outright; the b and c loops then append to
            // whatever level already holds.
            for (Integer ai : levelAs) {
                a = qBean.num == ai;
                if (a) {
                    qBean.levela = true;
                    qBean.level = "a";
                    break;
                }
            }
            boolean b = false;
            // Unlike the a loop, this loop and the c loop have no break and scan their whole list.
            for (Integer bi : levelBs) {
                b = qBean.num == bi;
                if (b) {
                    qBean.levelb = true;
                    if (TextUtils.isEmpty(qBean.level)){
                        qBean.level = "b";
                    }else {
                        qBean.level = qBean.level+"b";
                    }
                }
            }
            boolean c = false;
            for (Integer ci : levelCs) {
                c = qBean.num == ci;
                if (c) {
                    qBean.levelc = true;
                    if (TextUtils.isEmpty(qBean.level)){
                        qBean.level = "c";
                    }else {
                        qBean.level = qBean.level+"c";
                    }
                }
            }
            boolean hasImg = false;
            // hasImg marks the questions whose number is in the image list built by readImg.
            for (Integer img2 : img) {
                hasImg = qBean.num == img2;
                if (hasImg) {
                    qBean.hasImg = true;
                    break;
                }
            }
            resultBean.add(qBean);

        }
        // resultBean holds the same QBean objects, so clearing qbeans only empties the caller's
        // list and the beans are still written below.
        qbeans.clear();

        for (QBean qBean :resultBean){
            System.out.println(qBean.toString());
            // A question with no level letters is stored with level "0"; hasImg and the three
            // level booleans are passed alongside the letter string.
            db.add(qBean.num,qBean.q,qBean.a,qBean.b,qBean.c,qBean.d, TextUtils.isEmpty(qBean.level) ? "0" : qBean.level,qBean.hasImg,qBean.levela,qBean.levelb,qBean.levelc);
        }
        //补充遗漏的哪一道
        db.add(1237,"一些VHF/UHF业余无线电调频手持对讲机或车载台的设置菜单中有“全频偏”和“半频偏”的选择，其表示的意义是:"
                ,"分别表示信道间隔为25kHz或者12.5kHz"
                ,"全频偏方式下发射频率的误差比半频偏方式大一倍"
                ,"全频偏方式适用于收发异频的中继台通信，半频偏方式适用于同频对讲通信"
                ,"全频偏方式语音信号经过压缩，半频偏方式语音信号只压缩低音频分量"
                ,"abc",false,true,true,true);
    }

    /**
     * Reads the GBK-encoded asset d.txt line by line into QBeans and passes them with the level
     * and image lists to readABC_Img. Lines are tagged by prefix: [I] starts a new question and
     * carries its number, [Q] its text and [A] to [D] its four options; empty lines, [P] lines and
     * the two header prefixes are skipped. If opening or reading the asset throws IOException, the
     * trace is printed and readABC_Img is not called, so nothing is written to db.
     */
    public static void readDataBa(Context context,DB db, List<Integer> levelAs, List<Integer> levelBs, List<Integer> levelCs, List<Integer> img) {
        List<QBean> qBeans = new ArrayList<>();
        // 打开指定的文件，分别构造三个流对象
        try (InputStream is = context.getResources().getAssets().open("d.txt");
             InputStreamReader isr = new InputStreamReader(is, "GBK");
             BufferedReader reader = new BufferedReader(isr)) {
            // 读取所有内容
            String line = null;
            // qBean is the question being filled; it is null until the first [I] line, so a [Q] to
            // [D] line before that throws NullPointerException.
            QBean qBean = null;
            while ((line = reader.readLine()) != null) {
                // These checks run first, so skipped lines never reach the tag tests below.
                if (line.startsWith("卷面题数") || line.startsWith("涉及题数") || line.isEmpty() || line.startsWith("[P]")) {
                    continue;
                }

                // A question is added to qBeans only when the next [I] line starts, so each bean
                // holds every tag seen since its own [I] line.
                if (line.startsWith("[I]")) {
                    if (qBean != null) {
                        qBeans.add(qBean);
                    }
                    qBean = new QBean();
                    // The number follows the "[I]LK" prefix, so "[I]LK0123" gives 123; any other
                    // text after [I] makes parseInt throw NumberFormatException, which is not
                    // caught here.
                    qBean.num = Integer.parseInt(line.replace("[I]LK", ""));

                }
                if (line.startsWith("[Q]")) {
                    // replace removes the tag wherever it occurs in the line, not only at the
                    // start, and a second line with the same tag for one question overwrites the
                    // first; both hold for the option tags too.
                    qBean.q = line.replace("[Q]", "");
                }
                if (line.startsWith("[A]")) {
                    qBean.a = line.replace("[A]", "");
                }
                if (line.startsWith("[B]")) {
                    qBean.b = line.replace("[B]", "");
                }
                if (line.startsWith("[C]")) {
                    qBean.c = line.replace("[C]", "");
                }
                if (line.startsWith("[D]")) {
                    qBean.d = line.replace("[D]", "");
                }

            }
            // readABC_Img runs inside the try after every line has been read, so the streams close
            // only after the database writes finish.
            readABC_Img(db,qBeans, levelAs, levelBs, levelCs, img);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits on the uppercase marker LK and returns the numbers in ascending order: "LK0012LK0003"
     * splits into "", "0012", "0003" and gives [3, 12]. The empty part before the leading LK is
     * skipped and parseInt drops leading zeros. Duplicates are kept, any part that is not an
     * integer throws NumberFormatException, and idString must not be null.
     */
    public static List<Integer> readIds(String idString) {
        String[] parts = idString.split("LK");
        List<Integer> ids = new ArrayList<>();
        for (String part : Arrays.asList(parts)) {
            String id = part.trim();
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            ids.add(Integer.parseInt(id));
        }
        Collections.sort(ids);
        return ids;
    }

    /**
     * Returns the question numbers that readABC_Img flags as having an image, parsed from a fixed
     * list and sorted ascending, e.g. "lk0497lk0498" gives [497, 498].
     */
    public static  List<Integer> readImg(){
        String imgs = "lk0497lk0498lk0499lk0500lk0501lk0502lk0503lk0504lk0505lk0506lk0507lk0508lk0509lk0510lk0511lk0594lk0595lk0596lk0597lk0598lk0599lk0600lk0601lk0602lk0603lk0604lk0605lk0606lk0607lk0608lk0609lk0610lk0611lk0612lk0613lk0614lk0734lk0735lk0736lk0740lk0741lk0742lk0743lk0744lk0745lk0927lk0928lk0938lk0941lk0942lk0943lk0944lk0945";
        // This splits on lowercase "lk", unlike readIds(), so the two parsers do not accept each
        // other's strings.
        String[] ss = imgs.split("lk");
        List<Integer> intIds = new ArrayList<>();
        for (int i = 0;i<ss.length;i++){
            String id = ss[i];
            if (TextUtils.isEmpty(id)){
                continue;
            }
            // The empty check skips the part before the first "lk", which is always empty because
            // the string starts with "lk".
            intIds.add(Integer.parseInt(id.trim()));
        }
        Collections.sort(intIds);
        return intIds;
    }

    /**
     * Starts one background thread that builds the image list and the three level lists and then
     * imports the question bank into a new DB; the call returns at once, before the import
     * finishes. Nothing here waits for the thread or reports when it is done, and each call starts
     * another thread. No instance state is used.
     */
    public void doRun(Context context) {
        new Thread() {
            @Override
            public void run() {
                List<Integer> img = readImg();

                // abc holds the ids that readABC_Img marks as level a; importantabc and hard below
                // give levels b and c, and one id may appear in several of the strings.
                String abc = "LK0001LK0002LK0003LK0004LK0005LK0011LK0012LK0104LK0007LK0008LK0111LK0009LK0051" +
                        "LK0052LK0112LK0013LK0014LK0017LK0026LK0027LK0041LK0042LK0020LK0022LK0043LK0006LK0010LK0023LK0028" +
                        "LK0029LK0030LK0031LK0032LK0033LK0044LK0045LK0046LK0089LK0090LK0024LK0025LK0038LK0039LK0040LK0116" +
                        "LK0117LK0118LK0125LK0126LK0137LK0139LK0047LK0048LK0049LK0113LK0114LK0115LK0140LK0141LK0142LK0143" +
                        "LK1112LK1113LK1114LK0144LK0146LK0147LK0148LK0157LK0158LK0159LK0160LK0171LK0172LK1031LK1032LK0077" +
                        "LK0078LK0080LK0081LK0082LK0083LK0091LK0092LK1072LK0079LK0084LK0086LK0087LK0088LK0093LK0056LK0057" +
                        "LK0058LK0059LK0060LK0061LK0062LK0063LK0064LK0065LK0066LK0067LK0068LK0069LK0070LK0071LK0072LK0073" +
                        "LK0181LK0247LK1010LK0053LK0054LK0055LK0075LK0076LK1011LK1042LK0034LK0035LK0036LK0037LK0275LK1096" +
                        "LK0074LK0094LK0095LK0096LK0097LK0098LK0099LK0100LK0101LK0102LK0103LK0105LK0106LK0107LK0108LK0109" +
                        "LK0110LK0050LK0232LK0233LK0235LK0236LK0238LK0239LK0241LK0242LK0244LK0245LK1046LK1097LK1098LK1102" +
                        "LK1131LK0287LK0292LK0294LK0313LK0321LK0331LK0332LK0352LK0361LK0373LK0376LK0379LK0380LK0381LK0396" +
                        "LK0402LK0404LK0405LK0407LK0408LK0409LK0410LK0193LK0194LK0202LK0204LK0862LK0863LK0864LK1208LK0431" +
                        "LK0432LK0433LK0434LK0466LK0467LK0468LK0469LK0470LK0471LK0472LK0473LK0495LK0566LK0567LK0568LK0438" +
                        "LK0440LK0512LK0513LK0518LK0519LK0529LK0537LK0577LK1107LK1134LK1135LK1136LK1138LK1139LK1140LK0123" +
                        "LK0138LK0416LK0417LK0418LK0420LK0421LK0422LK0533LK0535LK0536LK0572LK0713LK0716LK0784LK0786LK0791" +
                        "LK0813LK0814LK0816LK0819LK0854LK1044LK1099LK1100LK1177LK1180LK1202LK1203LK0689LK0702LK0904LK0910" +
                        "LK0918LK0919LK0925LK0926LK0929LK0930LK0931LK0932LK0933LK1062LK1063LK1126LK1173LK1183LK1184LK1185" +
                        "LK1186LK1188LK1189LK1190LK1191LK1211LK1213LK1216LK1217LK1218LK1219LK1221LK1222LK1223LK1224LK0972" +
                        "LK0973LK0974LK1058LK1060LK1067LK1068LK1104LK1106LK1108LK1109LK1110LK1111LK1115LK1116LK1143LK1144" +
                        "LK0255LK0258LK0259LK0260LK0261LK0262LK0783LK0788LK0789LK0790LK0855LK0898LK0971LK1065LK1130LK1182" +
                        "LK1237LK0436LK0482LK0483LK0691LK1064LK1122LK1137LK1151LK1153LK1154LK1162LK1163LK1167LK1169LK1170" +
                        "LK1192LK1193LK1194LK1195LK1196LK1206LK1229LK1231LK1235LK0996LK0997LK0998LK0999LK1000LK1001LK1039" +
                        "LK1040LK1043LK1225LK1226LK1227LK1228LK1230LK1233LK1234LK0574LK0575LK1002LK1003LK1004LK1005LK1006" +
                        "LK1007LK1008LK1009LK1128LK1236";
                String importantabc = "LK0001LK0002LK0003LK0004LK0005LK0011LK0012LK0104LK0007LK0008LK0111LK0187" +
                        "LK0183LK0026LK0041LK0042LK0010LK0028LK0029LK0032LK0033LK0044LK0045LK0046LK0024LK0025LK0038LK0039" +
                        "LK0040LK0116LK0117LK0118LK0137LK0139LK0047LK0048LK0049LK0113LK0114LK0115LK0140LK0141LK0142LK0143" +
                        "LK0119LK0231LK0173LK0174LK0144LK0145LK0146LK0147LK0148LK0157LK0158LK0159LK0160LK0171LK0172LK1031" +
                        "LK1032LK0220LK0221LK0222LK0223LK0224LK0225LK0226LK0227LK0212LK0213LK0214LK0215LK0216LK0217LK0218" +
                        "LK0219LK0151LK0152LK0153LK0154LK0155LK0156LK0150LK0162LK0163LK0164LK0165LK0166LK0167LK0168LK0169" +
                        "LK0170LK0272LK1033LK0263LK0077LK0078LK0080LK0081LK0082LK0083LK0089LK0090LK0091LK0092LK1072LK0079" +
                        "LK0084LK0086LK0087LK0088LK0093LK0127LK0128LK0129LK0130LK0132LK0057LK0058LK0059LK0060LK0061LK0062" +
                        "LK0065LK0066LK0067LK0068LK0069LK0070LK0071LK0072LK0181LK1010LK0056LK0063LK0064LK0073LK0247LK0053" +
                        "LK0054LK0055LK0075LK0076LK1011LK1042LK0177LK1041LK0034LK0035LK0036LK0037LK0275LK1096LK0074LK0094" +
                        "LK0095LK0096LK0097LK0098LK0099LK0100LK0101LK0102LK0103LK0105LK0106LK0107LK0108LK0109LK0110LK0015" +
                        "LK0018LK0020LK0815LK0050LK0232LK0233LK0234LK0236LK0237LK0238LK0239LK0241LK0242LK0244LK0245LK1046" +
                        "LK1097LK1098LK1102LK1131LK0248LK1071LK1036LK0287LK0292LK0285LK0286LK0288LK0289LK0290LK0291LK0293" +
                        "LK0295LK0296LK0297LK0298LK0299LK0313LK0321LK0300LK0301LK0302LK0303LK0304LK0305LK0306LK0307LK0308" +
                        "LK0309LK0310LK0294LK0311LK0312LK0314LK0315LK0316LK0317LK0318LK0319LK0320LK0322LK0323LK0331LK0332" +
                        "LK0352LK0361LK0373LK0376LK0324LK0325LK0326LK0327LK0328LK0329LK0330LK0333LK0334LK0335LK0336LK0337" +
                        "LK0338LK0339LK0340LK0341LK0342LK0343LK0344LK0345LK0346LK0347LK0348LK0349LK0379LK0380LK0381LK0396" +
                        "LK0402LK0404LK0350LK0351LK0353LK0354LK0355LK0356LK0357LK0358LK0359LK0360LK0362LK0363LK0364LK0365" +
                        "LK0366LK0367LK0368LK0369LK0370LK0371LK0372LK0374LK0375LK0377LK0405LK0407LK0408LK0409LK0410LK0378" +
                        "LK0382LK0383LK0384LK0385LK0386LK0387LK0388LK0389LK0390LK0391LK0392LK0393LK0394LK0395LK0397LK0398" +
                        "LK0399LK0400LK0401LK0403LK0406LK0411LK0229LK0785LK0193LK0194LK0202LK0204LK0862LK0863LK0864LK1208" +
                        "LK1073LK1076LK1089LK0198LK0199LK0200LK0205LK0201LK0203LK0189LK0190LK0191LK0192LK0195LK0196LK0255" +
                        "LK0258LK0259LK0260LK0261LK0262LK0783LK0788LK0789LK0790LK0855LK0898LK0971LK1065LK1130LK1182LK1237" +
                        "LK1122LK1129LK0249LK0250LK0251LK0252LK0253LK0254LK0256LK0257LK0264LK0265LK1133LK0704LK0271LK1029" +
                        "LK1030LK0273LK0246LK0284LK0799LK0884LK0885LK0886LK0889LK0897LK0894LK0186LK0182LK0693LK0696LK0808" +
                        "LK0809LK0810LK0867LK0871LK0496LK0848LK0845LK0846LK0841LK0842LK0843LK0844LK0425LK0426LK0427LK0428" +
                        "LK0429LK0430LK0474LK0475LK0476LK0530LK0531LK0532LK1155LK1156LK1157LK1159LK1172LK0589LK0590LK0591" +
                        "LK1168LK1152LK1145LK1148LK1150LK1147LK1146LK1171LK1149LK0697LK0592LK0593LK0650LK0653LK0497LK0498" +
                        "LK0499LK0500LK0501LK0502LK0503LK0504LK0505LK0506LK0507LK0508LK0509LK0510LK0511LK0445LK0446LK0447" +
                        "LK0448LK0441LK0442LK0443LK0444LK0449LK0450LK0451LK0452LK0453LK0454LK0455LK0456LK0524LK0525LK0526" +
                        "LK0527LK0528LK0615LK0617LK0619LK0620LK0621LK0622LK0623LK0624LK0625LK0628LK0629LK0630LK0631LK0638" +
                        "LK0687LK0688LK0781LK0763LK0748LK0749LK0750LK0751LK0752LK0753LK0754LK0759LK0760LK0761LK0762LK0424" +
                        "LK0423LK0419LK1050LK1051LK1052LK1053LK1054LK1055LK1056LK0278LK0663LK0664LK0665LK0787LK1045LK0804" +
                        "LK1209LK0677LK0678LK0679LK0770LK0771LK0772LK0773LK0774LK0775LK0690LK1204LK0585LK0586LK0705LK0706" +
                        "LK1015LK0569LK0570LK0571LK0534LK0722LK0709LK0710LK0711LK0712LK0820LK0838LK0839LK1066LK0831LK0832" +
                        "LK0686LK0856LK0857LK0858LK0859LK0538LK0539LK0457LK0458LK0459LK0460LK0461LK0560LK0561LK0880LK0881" +
                        "LK0540LK0541LK0542LK0543LK0544LK0545LK0546LK0547LK0548LK0549LK0550LK0551LK0552LK0553LK0554LK0555" +
                        "LK0556LK0557LK0558LK0559LK0562LK0563LK0564LK0565LK1057LK0903LK1214LK0905LK0906LK0916LK0917LK1034" +
                        "LK0207LK0927LK0928LK0946LK0947LK0948LK0206LK0988LK0989LK0949LK0991LK1069LK0920LK0921LK0922LK0923" +
                        "LK1215LK1035LK0934LK1210LK0911LK1187LK1220LK0936LK0937LK0938LK0908LK0909LK0667LK0668LK0669LK1125" +
                        "LK0960LK0961LK0962LK0964LK0966LK0967LK0968LK1059LK1105LK1061LK1048LK1049LK0437LK0849LK0487LK0489" +
                        "LK0477LK1199LK1232LK0996LK0997LK0998LK0999LK1000LK1001LK1039LK1040LK1043LK1225LK1226LK1227LK1228" +
                        "LK1230LK1233LK1234LK1002LK1003LK1004LK1005LK1006LK1007LK1008LK1009LK1236LK1206LK0574LK0575LK1128" +
                        "LK1181LK1132LK1101LK1123LK1124LK1127LK0573LK0576LK0860LK0685";
                String hard = "LK0001LK0002LK0003LK0004LK0005LK0011LK0012LK0104LK0007LK0008LK0111LK0187LK0183LK0026" +
                        "LK0041LK0042LK0010LK0028LK0029LK0032LK0033LK0044LK0045LK0046LK0024LK0025LK0038LK0039LK0040LK0116" +
                        "LK0117LK0118LK0125LK0126LK0137LK0139LK0047LK0048LK0049LK0113LK0114LK0115LK0140LK0141LK0142LK0143" +
                        "LK0119LK0231LK0136LK0173LK0174LK0144LK0145LK0146LK0147LK0148LK0157LK0158LK0159LK0160LK0171LK0172" +
                        "LK1031LK1032LK0220LK0221LK0222LK0223LK0224LK0225LK0226LK0227LK0212LK0213LK0214LK0215LK0216LK0217" +
                        "LK0218LK0219LK0149LK0150LK0161LK0151LK0152LK0153LK0154LK0155LK0156LK0162LK0163LK0164LK0165LK0166" +
                        "LK0167LK0168LK0169LK0170LK0272LK1033LK0263LK0124LK0077LK0078LK0080LK0081LK0082LK0083LK0089LK0090" +
                        "LK0091LK0092LK1072LK0079LK0084LK0086LK0087LK0088LK0093LK0127LK0128LK0129LK0130LK0131LK0132LK0133" +
                        "LK0134LK0135LK0057LK0058LK0059LK0060LK0061LK0062LK0065LK0066LK0067LK0068LK0069LK0070LK0071LK0072" +
                        "LK0181LK1010LK0056LK0063LK0064LK0073LK0247LK0053LK0054LK0055LK0075LK0076LK1011LK1042LK0177LK0185" +
                        "LK0180LK0178LK0179LK1041LK0034LK0035LK0036LK0037LK0275LK1096LK0074LK0094LK0095LK0096LK0097LK0098" +
                        "LK0099LK0100LK0101LK0102LK0103LK0105LK0106LK0107LK0108LK0109LK0110LK0016LK0019LK0188LK0021LK0175" +
                        "LK0815LK0050LK0232LK0233LK0234LK0236LK0237LK0238LK0239LK0241LK0242LK0244LK0245LK1046LK1097LK1098" +
                        "LK1102LK1131LK0267LK0248LK1071LK1207LK0861LK1036LK0865LK0287LK0292LK0285LK0286LK0288LK0289LK0290" +
                        "LK0291LK0293LK0295LK0296LK0297LK0298LK0299LK0313LK0321LK0300LK0301LK0302LK0303LK0304LK0305LK0306" +
                        "LK0307LK0308LK0309LK0310LK0294LK0311LK0312LK0314LK0315LK0316LK0317LK0318LK0319LK0320LK0322LK0323" +
                        "LK0331LK0332LK0352LK0361LK0373LK0376LK0324LK0325LK0326LK0327LK0328LK0329LK0330LK0333LK0334LK0335" +
                        "LK0336LK0337LK0338LK0339LK0340LK0341LK0342LK0343LK0344LK0345LK0346LK0347LK0348LK0349LK0379LK0380" +
                        "LK0381LK0396LK0402LK0404LK0350LK0351LK0353LK0354LK0355LK0356LK0357LK0358LK0359LK0360LK0362LK0363" +
                        "LK0364LK0365LK0366LK0367LK0368LK0369LK0370LK0371LK0372LK0374LK0375LK0377LK0405LK0407LK0408LK0409" +
                        "LK0410LK0378LK0382LK0383LK0384LK0385LK0386LK0387LK0388LK0389LK0390LK0391LK0392LK0393LK0394LK0395" +
                        "LK0397LK0398LK0399LK0400LK0401LK0403LK0406LK0411LK0229LK0785LK0193LK0194LK0202LK0204LK0862LK0863" +
                        "LK0864LK1208LK1073LK1076LK1089LK0198LK0199LK0200LK0205LK0201LK0203LK0189LK0190LK0191LK0192LK0195" +
                        "LK0196LK0255LK0258LK0259LK0260LK0261LK0262LK0783LK0788LK0789LK0790LK0855LK0898LK0971LK1065LK1130" +
                        "LK1182LK1237LK1122LK0782LK1129LK0249LK0250LK0251LK0252LK0253LK0254LK0256LK0257LK0264LK0265LK0266" +
                        "LK1133LK0704LK0853LK0268LK0269LK0270LK0271LK1088LK1029LK1030LK0273LK0246LK1078LK1080LK1092LK1093" +
                        "LK1094LK0983LK0984LK0282LK0283LK0284LK0797LK0798LK0799LK0800LK0802LK0803LK0801LK0805LK0882LK0883" +
                        "LK0884LK0885LK0886LK0887LK0888LK0889LK0895LK0896LK0897LK1037LK0197LK0890LK0891LK0892LK0900LK0894" +
                        "LK0893LK1074LK1075LK1077LK1084LK1085LK1079LK1081LK1082LK1083LK1090LK1091LK1095LK0646LK0647LK0186" +
                        "LK0182LK0184LK0692LK0693LK0694LK0695LK0696LK0425LK0426LK0427LK0428LK0429LK0430LK0435LK0439LK0445" +
                        "LK0446LK0447LK0448LK0441LK0442LK0443LK0444LK0449LK0450LK0451LK0452LK0453LK0454LK0455LK0456LK0524" +
                        "LK0525LK0526LK0527LK0528LK0474LK0475LK0476LK0520LK0521LK0522LK0523LK0514LK0515LK0516LK0517LK0530" +
                        "LK0531LK0532LK0698LK0723LK1155LK1156LK1157LK1159LK1161LK1164LK1165LK1166LK0412LK0413LK0414LK0415" +
                        "LK1158LK1160LK0724LK0725LK0726LK0727LK0700LK0728LK0729LK0730LK0731LK0588LK1172LK0699LK0587LK0589" +
                        "LK0590LK0591LK0640LK0641LK0642LK0643LK0644LK0645LK0666LK0670LK0578LK0579LK0580LK0581LK0582LK0583" +
                        "LK0584LK1168LK1152LK1145LK1148LK1150LK1038LK1147LK1146LK1171LK1141LK1142LK1149LK0632LK0633LK0634" +
                        "LK0635LK0671LK0672LK0673LK0674LK0697LK0592LK0593LK0648LK0649LK0650LK0651LK0652LK0653LK0497LK0498" +
                        "LK0499LK0500LK0501LK0502LK0503LK0504LK0505LK0506LK0507LK0508LK0509LK0510LK0511LK0594LK0595LK0596" +
                        "LK0597LK0598LK0599LK0600LK0601LK0602LK0603LK0604LK0605LK0606LK0607LK0608LK0609LK0610LK0611LK0612" +
                        "LK0613LK0734LK0735LK0736LK0614LK0615LK0616LK0617LK0618LK0619LK0620LK0621LK0622LK0623LK0624LK0625" +
                        "LK0626LK0627LK0628LK0629LK0630LK0631LK0636LK0637LK0638LK0639LK0675LK0676LK0677LK0678LK0679LK0680" +
                        "LK1014LK0687LK0688LK0780LK0781LK0763LK0764LK1016LK0732LK0733LK0737LK0738LK0739LK0740LK0741LK0742" +
                        "LK0743LK0744LK0745LK0748LK0749LK0750LK0751LK0752LK0753LK0754LK0755LK0756LK0757LK0758LK0759LK0760" +
                        "LK1017LK1018LK1019LK1020LK1021LK1022LK1023LK1024LK1025LK1026LK1027LK1028LK0761LK0762LK0424LK0423" +
                        "LK1174LK0419LK1050LK1051LK1052LK1053LK1054LK1055LK1056LK1200LK0278LK0654LK0655LK0656LK0657LK0658" +
                        "LK0659LK0660LK0661LK0662LK0663LK0664LK0665LK0708LK0793LK0794LK0795LK0796LK0787LK1045LK0804LK0812" +
                        "LK0792LK1176LK1209LK1201LK0770LK0771LK0772LK0773LK0774LK0775LK0765LK0766LK0767LK0769LK0768LK0690" +
                        "LK0806LK0807LK0808LK0809LK0810LK0811LK0776LK0777LK0778LK0779LK0867LK0868LK0869LK0870LK0871LK0120" +
                        "LK0121LK0122LK1204LK0176LK0276LK0277LK0585LK0586LK0705LK0706LK0707LK1015LK0569LK0570LK0571LK0534" +
                        "LK0714LK0715LK0717LK0718LK0719LK0720LK0721LK0722LK0709LK0710LK0711LK0712LK0866LK0817LK0818LK0820" +
                        "LK0833LK0838LK0839LK1066LK0829LK0830LK0831LK0832LK0682LK0683LK0681LK0686LK0821LK0822LK0823LK0824" +
                        "LK0825LK0826LK0827LK0828LK0834LK0835LK0836LK0837LK0850LK0851LK0852LK0279LK0280LK0281LK0746LK0747" +
                        "LK1178LK1070LK0703LK0856LK0857LK0858LK0859LK0684LK0496LK0848LK0845LK0846LK0841LK0842LK0843LK0844" +
                        "LK0847LK0840LK1175LK0538LK0539LK0457LK0458LK0459LK0460LK0461LK0462LK0463LK0464LK0465LK0560LK0561" +
                        "LK0880LK0881LK0540LK0541LK0542LK0543LK0544LK0545LK0546LK0547LK0548LK0549LK0550LK0551LK0552LK0553" +
                        "LK0554LK0555LK0556LK0557LK0558LK0559LK0562LK0563LK0564LK0565LK1057LK0903LK1214LK0905LK0906LK0907" +
                        "LK0916LK0917LK1034LK0207LK0927LK0928LK0946LK0947LK0948LK0206LK0990LK1212LK0988LK0989LK0950LK0951" +
                        "LK0952LK0953LK0954LK0955LK0956LK0957LK0958LK0959LK0995LK0949LK0993LK0994LK0991LK0992LK1069LK0920" +
                        "LK0921LK0922LK0923LK1215LK1035LK0934LK1210LK0935LK0943LK0944LK0941LK0942LK0945LK0924LK0939LK0940" +
                        "LK0209LK0210LK0208LK0211LK0911LK0912LK0913LK0914LK0915LK0701LK1187LK1220LK0936LK0937LK0938LK0908" +
                        "LK0909LK0667LK0668LK0669LK1125LK0975LK0976LK0982LK0981LK0228LK0977LK0978LK0979LK0980LK0872LK0873" +
                        "LK0874LK0875LK0876LK0877LK0878LK0879LK0960LK0961LK0962LK0963LK0964LK0965LK0966LK0967LK0968LK1059" +
                        "LK1105LK1061LK1048LK1049LK1086LK1087LK1103LK0969LK0970LK1117LK1118LK0899LK0901LK0902LK1047LK1119" +
                        "LK1120LK0985LK0986LK0987LK0437LK0484LK0491LK0849LK0485LK0486LK0487LK0488LK0489LK0490LK0492LK0493" +
                        "LK0494LK0477LK0478LK0479LK0480LK0481LK1198LK1199LK1197LK1232LK0996LK0997LK0998LK0999LK1000LK1001" +
                        "LK1039LK1040LK1043LK1225LK1226LK1227LK1228LK1230LK1233LK1234LK1002LK1003LK1004LK1005LK1006LK1007" +
                        "LK1008LK1009LK1236LK1206LK0574LK0575LK1128LK1181LK1132LK1101LK1123LK1124LK1127LK0573LK0576LK0860" +
                        "LK0685";

                // The order of ids inside each string does not matter, because readIds() sorts the
                // result.
                List<Integer> levelA = readIds(abc);
                List<Integer> levelB = readIds(importantabc);
                List<Integer> levelC = readIds(hard);
                // The DB is created on this thread with the given context and used only by
                // readDataBa on the same thread.
                DB db = new DB(context);
                readDataBa(context,db, levelA, levelB, levelC, img);
            }
        }.start();
    }
}
