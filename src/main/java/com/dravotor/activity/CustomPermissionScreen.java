package com.dravotor.activity;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravotor.util.AppPreferences;
import com.loopixo.lovephototovideomaker.R;

/**
 * Asks the user to allow auto-start for this app in the maker's auto-start app, showing the
 * switch to tick; its button opens that app and stores that the prompt was answered.
 */
public class CustomPermissionScreen extends AppCompatActivity {
    ComponentName componentName;
    String appName;
    AppPreferences preferences;
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_permission);
        preferences = AppPreferences.getInstance(this);
        appName = getIntent().getStringExtra("APPNAME");
        ((TextView) findViewById(R.id.tvPermissionMessage)).setText(getString(R.string.auto_start_message,
                getString(R.string.app_name), appName));
        checkBox = findViewById(R.id.cbAutoStart);
        ObjectAnimator animator = ObjectAnimator.ofFloat(checkBox, "alpha", 0.3f, 1f);
        animator.setDuration(800);
        animator.setStartDelay(400);
        animator.addListener(new CheckBoxAnimatorListener(this));
        animator.start();
        findViewById(R.id.btnAllowAutoStart).setOnClickListener(new AutoStartPermissionClickListener(this));
    }
}
