/*
 * Second step of the practice flow, where the user picks one of three levels for the mode chosen
 * on the home screen. The mode arrives as an intent extra, is read once into a field before the
 * toolbar is set up, and selects the title. Each of the three buttons passes the stored mode plus
 * its own level, 1 to 3, to ListActivity.
 */
package com.zenrezo.dgh.cractrain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zenrezo.dgh.cractrain.R;

public class ChooseActivity extends BaseActivity {
    private int mode;

    /**
     * Mode 1 comes from the home screen's simulation button and mode 2 from its review button; the
     * same number is also stored under "level".
     */
    public static void show(Activity from, int mode) {
        Intent intent = new Intent(from, ChooseActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("level", mode); //为什么要传两个
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        initIntent();
        Toolbar mToolbar = findViewById(R.id.choose_tb);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.backgroundwihte));
        mToolbar.setTitle(R.string.xzfxdj);
        // Titles are checked in order, so mode 2 or 1 overrides the default title and any other
        // value keeps it.
        if (mode == 2)
            mToolbar.setTitle(R.string.xzfxdj1);
        if (mode == 1)
            mToolbar.setTitle(R.string.xzmndj);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.choose_bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(1);
            }

        });
        findViewById(R.id.choose_bt2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(2);
            }
        });
        findViewById(R.id.choose_bt3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(3);
            }
        });
    }

    private void initIntent() {
        // Without the extra the screen behaves as review mode.
        mode = getIntent().getIntExtra("mode", 2);//默认是自主复习模式
    }

    /**
     * ListActivity.show finishes this activity, so going back from the list skips this screen.
     */
    public void start(int level) {
        ListActivity.show(this, mode, level);
    }



}
