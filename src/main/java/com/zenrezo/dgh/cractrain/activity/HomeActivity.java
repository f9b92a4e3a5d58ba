/*
 * Entry screen that prepares stored data and starts the two practice modes. On creation it copies
 * the question database through Method and records the returned file name in the "crac"
 * preferences. It then seeds six progress strings, one per mode and level, built from AllData's
 * question counts. The simulation button starts ChooseActivity with mode 1, the review button with
 * mode 2, and the toolbar menu opens SettingActivity.
 */
package com.zenrezo.dgh.cractrain.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenrezo.dgh.cractrain.R;
import com.zenrezo.dgh.cractrain.bean.Method;
import com.zenrezo.dgh.cractrain.utils.AllData;
import com.zenrezo.dgh.cractrain.utils.SPUtils;

public class HomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar mToolbar = findViewById(R.id.tb);
        mToolbar.setTitle(R.string.app_name);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.backgroundwihte));
        setSupportActionBar(mToolbar);
        mToolbar.setOnMenuItemClickListener(onMenuItemClick);
        initData();
        findViewById(R.id.bt_moni).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.this.start(1);
            }
        });
        findViewById(R.id.bt_fuxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.this.start(2);
            }
        });
    }

    /**
     * Only action_edit opens a screen; every item, handled or not, is reported as consumed by
     * returning true.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener(){

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            if (id == R.id.action_edit) {
                SettingActivity.show(HomeActivity.this);
            }
            return true;
        }
    };

    //填充右上角的菜单，如果有的话
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Runs on each creation, before any button can be pressed, so later screens find the
     * preference keys already present.
     */
    public void initData(){
        //复制数据库
        String filename = Method.copyDataBase(this);


        //SharePrerence
        SPUtils sp = new SPUtils(this,"crac");
        // The file name is written again on every launch and replaces the previous value.
        sp.putString("filename",filename);

        // Each key is filled only while empty, so progress saved by later screens survives
        // restarts. The "train" keys use 30 for every level, while the "test" keys use 30, 50 and
        // 80 for levels a, b and c.
        if (TextUtils.isEmpty(sp.getString("traina")))
            sp.putString("traina",Method.num2String(AllData.getInstance(this).getACount(),30));
        if (TextUtils.isEmpty(sp.getString("trainb")))
            sp.putString("trainb",Method.num2String(AllData.getInstance(this).getBCount(),30));
        if (TextUtils.isEmpty(sp.getString("trainc")))
            sp.putString("trainc",Method.num2String(AllData.getInstance(this).getCCount(),30));
        if (TextUtils.isEmpty(sp.getString("testa")))
            sp.putString("testa",Method.num2String(AllData.getInstance(this).getACount(),30));
        if (TextUtils.isEmpty(sp.getString("testb")))
            sp.putString("testb",Method.num2String(AllData.getInstance(this).getBCount(),50));
        if (TextUtils.isEmpty(sp.getString("testc")))
            sp.putString("testc",Method.num2String(AllData.getInstance(this).getCCount(),80));

    }

    //这里作为桥梁传递
    public void start(int mode) {
        ChooseActivity.show(this,mode);
    }

}
