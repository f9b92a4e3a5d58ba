/*
 * About screen opened from the home menu. It shows a fixed toolbar title and the app's version
 * name read from the package manager.
 */
package com.zenrezo.dgh.cractrain.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zenrezo.dgh.cractrain.R;

public class SettingActivity extends BaseActivity {

    /**
     * The caller is not finished, so back returns to the home screen.
     */
    public static void show(Activity from){
        from.startActivity(new Intent(from,SettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar mToolbar = findViewById(R.id.tb);
        mToolbar.setTitle("CRAC题库");
        mToolbar.setTitleTextColor(getResources().getColor(R.color.backgroundwihte));
        setSupportActionBar(mToolbar);
        TextView tvV = findViewById(R.id.tv_v);
        tvV.setText(getVersionName(this).trim());
    }

    //获得当前版本名称
    public String getVersionName(Context context) {
        // Flag 0 asks for basic package info only. If the package lookup fails, the stack trace is
        // printed and the method returns null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


}
