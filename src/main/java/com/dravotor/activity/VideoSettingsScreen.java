/*
 * Settings screen for video quality plus share, rate and more-apps links. onCreate loads the
 * layout and ad, initializes AppConfig, binds the views, styles them and shows the stored
 * resolution, then wires the click listener. changeSettingsWithId sends a tapped row to its action
 * by view id. The video quality index is stored under "pref_key_video_quality" (default 2). The
 * same index selects the label in video_resolution and the "width*height" entry in
 * video_height_width. applyVideoQualitySettings parses that entry into the static MyApplication
 * video size fields.
 */
package com.dravotor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopixo.lovephototovideomaker.R;
import com.dravotor.util.AppConfig;
import com.dravotor.util.AppPreferences;
import com.dravotor.util.FontHelper;
import com.dravotor.util.Logger;
import com.dravotor.view.CheckableRelativeLayout;

import java.util.regex.Pattern;

/**
 * Fields are filled in onCreate. Package-private members are reached from the separate listener
 * classes.
 */
public class VideoSettingsScreen extends AppCompatActivity {
    private Toolbar toolbar;
    AppPreferences prefs;
    CheckableRelativeLayout videoQualityLayout, rateAppLayout, moreAppLayout, shareAppLayout;
    View.OnClickListener clickListener;
    TextView resolutionText;

    /**
     * Must run before setupUi and setClickListeners, because both dereference these fields.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        videoQualityLayout = findViewById(R.id.rlVideoQauality);
        resolutionText = findViewById(R.id.tvResolution);

        rateAppLayout = findViewById(R.id.rlRateapp);
        moreAppLayout = findViewById(R.id.rlMoreapp);
        shareAppLayout = findViewById(R.id.rlShareapp);
    }

    private void setupUi() {
        // Styles the toolbar's TextView children before it is installed as the support action bar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {

            final View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTypeface(FontHelper.getTypeface(this));
            }

        }
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvGeneral)).setTypeface(FontHelper.getTypeface(this));
        ((TextView) findViewById(R.id.tvVideoQuality)).setTypeface(FontHelper.getTypeface(this));
        // prefs is assigned here, but the quality readers below each fetch AppPreferences again
        // rather than using this field.
        prefs = AppPreferences.getInstance(this);
        updateResolutionText();
    }

    /**
     * The stored index is used directly as an array position, so video_resolution needs more than
     * two entries for the default 2. A stored index past its end would throw
     * ArrayIndexOutOfBoundsException.
     */
    final void updateResolutionText() {
        String[] providedQuality = getResources().getStringArray(R.array.video_resolution);
        int stored_quality = AppPreferences.getInstance(getApplicationContext()).getInt("pref_key_video_quality", 2);
        resolutionText.setText(providedQuality[stored_quality]);
    }

    private void setClickListeners() {
        clickListener = new SettingsClickListener(this);
        videoQualityLayout.setOnClickListener(clickListener);
        rateAppLayout.setOnClickListener(clickListener);
        moreAppLayout.setOnClickListener(clickListener);
        shareAppLayout.setOnClickListener(clickListener);
    }

    /**
     * The dialog is not cancelable, so only a list choice or the Cancel button closes it.
     * prev_selected is shown as the checked item.
     */
    final void showSingleChoiceDialog(String[] providedQuality, String alertTitle, String pref_key,
                                      int prev_selected) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideoSettingsScreen.this, R.style.Theme_MovieMaker_AlertDialog);
        alertDialog.setTitle(alertTitle);
        alertDialog.setCancelable(false);

        // The listener receives the list, title, key and previous index so it can act on a choice
        // without reading them back from this activity.
        alertDialog.setSingleChoiceItems(providedQuality, prev_selected, new ResolutionChoiceListener(
                VideoSettingsScreen.this, providedQuality, alertTitle, pref_key, prev_selected));

        alertDialog.setNegativeButton(android.R.string.cancel, new DismissDialogListener(VideoSettingsScreen.this));
        alertDialog.create().show();
    }

    private void setupAdView() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupAdView();
        // Runs before the click listeners are attached, so AppConfig.publisherName is initialized
        // by the time openMoreApps can be triggered.
        AppConfig.init(this);
        bindViews();
        setupUi();
        setClickListeners();
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The shared text is the app name followed by a Play Store link built from this package's
        // name.
        share.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " -Free App - Try it Now : "
                + "https://play.google.com/store/apps/details?id=" + getPackageName());
        share.setType("text/plain");
        startActivity(share);
    }

    private void rateApp() {
        // Uses the market: scheme. If no installed app handles it, startActivity throws
        // ActivityNotFoundException, which is caught and shown as a toast.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent getRating = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(getRating);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(VideoSettingsScreen.this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    private void openMoreApps() {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        // Same market: handling as rateApp, here searching by the publisher name from AppConfig.
        viewIntent.setData(Uri.parse("market://search?q=pub:" + AppConfig.publisherName));
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each entry must have the form "width*height". For example, "1280*720" yields width 1280 and
     * height 720. A non-numeric part throws NumberFormatException, and a missing '*' throws
     * ArrayIndexOutOfBoundsException.
     */
    final void applyVideoQualitySettings() {
        String[] height_width = getResources().getStringArray(R.array.video_height_width);
        String decided_quality = height_width[AppPreferences.getInstance(getApplicationContext()).getInt("pref_key_video_quality", 2)];
        Logger.log("TAG", "Setting VideoQuality value is:- " + decided_quality);
        // Pattern.quote is required because split takes a regex, and a bare "*" is an invalid
        // pattern there.
        MyApplication.videoWidth = Integer.parseInt(decided_quality.split(Pattern.quote("*"))[0]);
        MyApplication.videoHeight = Integer.parseInt(decided_quality.split(Pattern.quote("*"))[1]);
    }

    /**
     * which indexes resolutions, so it must be valid for that array as well as for the list it
     * came from.
     */
    final void showQualityWarning(String[] resolutions, String alertTitle, String key, int index, int which) {
        // Proceed hands key and which to PreferenceSaveListener. Select Another hands control to
        // VideoQualityListener. The dialog cannot be dismissed any other way.
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoSettingsScreen.this, R.style.AppAlertDialog);
        builder.setTitle("Warnning!");
        builder.setMessage("You selected video quality " + resolutions[which] + ",It may take more time to create.").setCancelable(false)
                .setPositiveButton("Proceed", new PreferenceSaveListener(VideoSettingsScreen.this, key, which)).setNegativeButton("Select Another", new

                VideoQualityListener(VideoSettingsScreen.this));
        builder.create().show();
    }

    /**
     * Compares the view id with the four row ids. Any other id falls through and does nothing.
     */
    public void changeSettingsWithId(View v) {
        int id = v.getId();
        if (id == R.id.rlVideoQauality) {
            String[] providedQuality = getResources().getStringArray(R.array.video_resolution);
            // The currently stored index, or 2 if none is stored, becomes the preselected item.
            showSingleChoiceDialog(providedQuality, "Video Quality", "pref_key_video_quality", AppPreferences.getInstance(getApplicationContext())
                    .getInt("pref_key_video_quality", 2));
        } else if (id == R.id.rlShareapp) {
            shareApp();
        } else if (id == R.id.rlRateapp) {
            rateApp();
        } else if (id == R.id.rlMoreapp) {
            openMoreApps();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation goes through this class's onBackPressed so the keep-screen-on flag is
            // cleared. The super call still runs afterward and supplies the return value.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Clears the keep-screen-on window flag before the normal back handling finishes the
        // activity.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onBackPressed();
    }
}
