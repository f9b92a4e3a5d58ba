/*
 * Grid of question groups for one mode and level, opened from ChooseActivity. onCreate reads the
 * mode and level and sets the title. On each resume the group list is rebuilt from the "crac"
 * preferences: mode 2 reads the "train" keys, mode 1 the "test" keys, and the level picks a, b or
 * c. The grid adapter shares the same list object, so refilling it in place updates the cells.
 * Tapping a cell hands the group and the cell count to SubjectActivity.
 */
package com.zenrezo.dgh.cractrain.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.bean.Method;
import com.zenrezo.dgh.cractrain.bean.NumBean;
import com.zenrezo.dgh.cractrain.utils.SPUtils;

import java.util.ArrayList;

public class ListActivity extends BaseActivity {
    private GridView gv;
    private int mode;
    private int level;
    private GVAda gvAda;
    private ArrayList<NumBean> mList = new ArrayList<>();

    /**
     * Finishing the caller removes the level screen from the back stack, so back from here returns
     * to the screen before it.
     */
    public static void show(Activity from,int mode,int level) {
        Intent intent = new Intent(from,ListActivity.class);
        intent.putExtra("mode",mode);
        intent.putExtra("level",level);
        from.startActivity(intent);
        from.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Intent intent = getIntent();
        // A missing extra gives 0, which matches no title branch and no key, so the grid stays
        // empty.
        mode = intent.getIntExtra("mode",0);
        level = intent.getIntExtra("level",0);

        Toolbar mToolbar = findViewById(R.id.list_tb);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.backgroundwihte));
        mToolbar.setTitle("选择位置");
        if (mode == 2)
            mToolbar.setTitle("选择复习位置");
        if (mode == 1)
            mToolbar.setTitle("选择模拟位置");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData(); //刷新数据
        // The grid and adapter are set up only once. The adapter keeps a reference to mList, so
        // later refills of mList change its data without a new adapter; it is told of them so
        // that the grid redraws its cells.
        if (gv == null) {
            gv = findViewById(R.id.gv);
            gvAda = new GVAda(this,mList);
            gv.setOnItemClickListener(itemClickListener);
            gv.setAdapter(gvAda);
        } else {
            gvAda.notifyDataSetChanged();
        }
    }

    /**
     * If mode or level matches no case, list stays a new empty list and the grid is cleared.
     * Example: mode 1, level 2 parses "testb".
     */
    ArrayList<NumBean> getData(){
        ArrayList<NumBean> list = new ArrayList<>();
        SPUtils sp = new SPUtils(this,"crac");

        if (mode == 2)
            switch (level){
                case 1:
                    list = Method.string2Num(sp.getString("traina"));
                    break;
                case 2:
                    list = Method.string2Num(sp.getString("trainb"));
                    break;
                case 3:
                    list = Method.string2Num(sp.getString("trainc"));
                    break;
            }

        if (mode == 1)
            switch (level){
                case 1:
                    list = Method.string2Num(sp.getString("testa"));
                    break;
                case 2:
                    list = Method.string2Num(sp.getString("testb"));
                    break;
                case 3:
                    list = Method.string2Num(sp.getString("testc"));
                    break;
            }

        // mList is cleared and refilled rather than replaced because the adapter holds this same
        // object.
        mList.clear();
        mList.addAll(list);
        return mList;
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // size is the number of groups at this level, read from the adapter, and is passed
            // along with the tapped group's position data.
            int size = gvAda.getCount();
            NumBean numBean = mList.get(i);
           SubjectActivity.show(ListActivity.this,size,mode,level,numBean);
        }
    };


    /**
     * mData is set to the list passed in, so it is the activity's mList and not a copy.
     */
    class GVAda extends BaseAdapter{
        private Context mContext;
        private ArrayList<NumBean> mData = new ArrayList<>();

        GVAda(Context context, ArrayList<NumBean> list){
            mContext = context;
            mData = list;
        }

        /**
         * The list's contents are copied into mData, and the grid is then told to redraw.
         */
        public void setList(ArrayList<NumBean> list){
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            NumBean numBean = mData.get(i);
            // A new cell view is inflated on each call and the recycled view argument is not used.
            View v = View.inflate(mContext, R.layout.activity_list_gv,null);
            TextView tvCnt = v.findViewById(R.id.tv_count);
            TextView tvPlan = v.findViewById(R.id.tv_plan);
            RelativeLayout rl = v.findViewById(R.id.rl_list_parent);

            //GridView中每一项统一使用灰色背景
            rl.setBackgroundResource(R.drawable.round_shape_huise);

            // The progress line is sum then read, separated by a slash, and the large label is the
            // group number.
            tvPlan.setText(numBean.sum+"/"+numBean.read);
            tvCnt.setText(String.valueOf(numBean.num));
            return v;
        }
    }
}
