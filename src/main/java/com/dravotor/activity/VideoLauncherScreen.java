/*
 * Hosts the app's home screen, from which the user starts a new video, opens the video album or
 * settings, or reaches share, rating, privacy and store links. onCreate first sends the user to a
 * progress screen if either video or image service is running; otherwise it wires ads, views, the
 * toolbar, permissions and click listeners in that order. Album and settings taps show a loaded
 * interstitial first, recording which button was tapped in shared fields. Storage-style access is
 * checked through PermissionManager before any screen that needs device images, and image folders
 * are loaded once access exists.
 */
package com.dravotor.activity;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopixo.lovephototovideomaker.R;
import com.dravotor.service.CreateVideoService;
import com.dravotor.service.ImageCreatorService;
import com.dravotor.util.ActivityTransitions;
import com.dravotor.util.AppConfig;
import com.dravotor.util.AppPreferences;
import com.dravotor.util.CustomTypefaceSpan;
import com.dravotor.util.FontHelper;
import com.dravotor.util.PermissionManager;

public class VideoLauncherScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three main buttons, found in bindViews and given click listeners in setClickListeners,
     * so bindViews must run first.
     */
    ImageView createVideoButton;
    ImageView viewVideoButton;
    ImageView settingVideoButton;
    /**
     * Created and first loaded in setupAds; onClick checks it for null before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * Which main button was tapped last (album or settings), stored just before the interstitial
     * is shown so the tap can still be routed after the ad.
     */
    int clickedButtonId;
    /**
     * The tapped view kept alongside clickedButtonId; it is passed to ActivityTransitions.launch
     * as the transition source.
     */
    View lastClickedView;
    Toolbar toolbar;
    Animation rotateAnimation;
    /**
     * Created in initToolbar, so onClick, the menu handler and onRequestPermissionsResult rely on
     * onCreate having reached that step.
     */
    PermissionManager permissionManager;
    /**
     * Stays null unless the device manufacturer matches one of the two cases in
     * requestAutoStartPermission.
     */
    ComponentName autoStartComponent = null;
    AppPreferences prefs;

    /**
     * Wraps the item's current title in a span covering every character, e.g. a five-letter title
     * gets a span from 0 to 5; inclusive ends mean text inserted at either edge also takes the
     * font.
     */
    private void applyFont(MenuItem item, Typeface font) {
        SpannableString spannableString = new SpannableString(item.getTitle());
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", font);
        spannableString.setSpan(typefaceSpan, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableString);
    }

    /**
     * Opens the album only when no permission is still needed; otherwise it asks for permission
     * and the user must tap again after granting.
     */
    final void openVideoAlbum(View view) {
        if (!permissionManager.needsPermission()) {
            Intent intent = new Intent(VideoLauncherScreen.this, VideoVideoAlbumScreen.class);
            ActivityTransitions.launch(view, intent);
        } else {
            permissionManager.requestPermission();
        }
    }

    /**
     * Loads the banner and the first interstitial; it calls findViewById, so it must run after
     * setContentView.
     */
    private void setupAds() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    /**
     * Same gate as openVideoAlbum: the settings screen opens only once permission is held.
     */
    final void openSettings(View view) {
        if (!permissionManager.needsPermission()) {
            Intent intent = new Intent(VideoLauncherScreen.this, VideoSettingsScreen.class);
            ActivityTransitions.launch(view, intent);
        } else {
            permissionManager.requestPermission();
        }
    }

    /**
     * Requests a fresh ad into the same interstitial object, since a shown interstitial must be
     * loaded again before it can be shown once more.
     */
    final void reloadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void bindViews() {

        toolbar = findViewById(R.id.toolbar_home);
        createVideoButton = findViewById(R.id.btnCreateVideo);
        viewVideoButton = findViewById(R.id.btnViewVideo);
        settingVideoButton = findViewById(R.id.btnSettingVideo);

        rotateAnimation = AnimationUtils.loadAnimation(this,
                R.anim.rotate_my);

    }

    /**
     * Also creates permissionManager, then either prompts for permission or loads image folders
     * right away; when prompted, folders load later in onRequestPermissionsResult.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        permissionManager = new PermissionManager(this);

        if (permissionManager.needsPermission()) {
            permissionManager.requestPermission();
        } else {
            MyApplication.getInstance().loadImageFolders();
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any notification this app posted under that fixed id when the home screen opens.
        notificationManager.cancel(307);
    }


    private void setClickListeners() {
        createVideoButton.setOnClickListener(this);
        viewVideoButton.setOnClickListener(this);
        settingVideoButton.setOnClickListener(this);


        // These extra buttons are looked up here only to attach listeners; their ids are matched
        // in onClick.
        findViewById(R.id.ivShareButton).setOnClickListener(this);
        findViewById(R.id.ivLikeButton).setOnClickListener(this);
        findViewById(R.id.ivRateUsButton).setOnClickListener(this);
        findViewById(R.id.ivPrivacyButton).setOnClickListener(this);
        findViewById(R.id.ivMoreAppButton).setOnClickListener(this);
    }

    private void openRateUs() {
        // Uses the market scheme with this app's own package name, so the store app opens straight
        // to this app's page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // A device with no store app throws ActivityNotFoundException; it is caught and shown as a
        // toast instead of crashing.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    private void openPrivacyPolicy() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://privacy-policy.example/pub"));
        // Unlike the store links, this start is not wrapped in a try, so it relies on a browser
        // being present.
        startActivity(intent);
    }

    private void openMoreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:" + AppConfig.publisherName));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Picks the auto-start settings screen for two known manufacturers and hands it to
     * CustomPermissionScreen. On any other device the component stays null and
     * AppConfig.autoStartAppName keeps whatever value it already held.
     */
    private void requestAutoStartPermission() {
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            autoStartComponent = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
            AppConfig.autoStartAppName = "Security";
        } else if (Build.MANUFACTURER.equals("asus")) {
            autoStartComponent = new ComponentName("com.asus.mobilemanager",
                    "com.asus.mobilemanager.autostart.AutoStartActivity");
            AppConfig.autoStartAppName = "Auto-start Manager";
        }
        Intent intent = new Intent(this, CustomPermissionScreen.class);
        intent.putExtra("PACKAGE", autoStartComponent);
        intent.putExtra("APPNAME", AppConfig.autoStartAppName);
        startActivity(intent);
    }

    /**
     * True if either background service is still working, meaning a video is mid-creation.
     */
    private boolean isServiceRunning() {
        return MyApplication.isServiceRunning(this, CreateVideoService.class)
                || MyApplication.isServiceRunning(this, ImageCreatorService.class);
    }

    @Override
    public void onBackPressed() {
        // The promo screen comes first on the way out and leads to the exit screen. finish() also
        // ends this instance.
        Intent intent = new Intent(this, InterstitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnViewVideo:
                lastClickedView = view;
                clickedButtonId = R.id.btnViewVideo;
                // If no interstitial is ready, the album opens at once; otherwise navigation is
                // deferred and the recorded id and view are left for the ad path.
                if (null != interstitialAd && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openVideoAlbum(lastClickedView);
                }
                break;
            case R.id.btnCreateVideo:
                // Creating a video skips the interstitial but needs permission and at least one
                // image folder.
                if (!permissionManager.needsPermission()) {
                    Log.e("SIZE", "" + MyApplication.getInstance().getAllFolders().size());
                    // Zero folders means no images were found, so a toast is shown instead of an
                    // empty selection screen.
                    if (MyApplication.getInstance().getAllFolders().size() > 0) {
                        // Resets edit mode and clears music so the selection screen starts a new
                        // project rather than editing a previous one.
                        MyApplication.isEditMode = false;
                        MyApplication.getInstance().setMusicData(null);
                        Intent intent = new Intent(VideoLauncherScreen.this, ImageSelectionScreen.class);
                        ActivityTransitions.launch(view, intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "No images found in device\nPlease add images in sdCard", Toast.LENGTH_LONG).show();
                    }
                } else {
                    permissionManager.requestPermission();
                }
                break;
            case R.id.btnSettingVideo:
                lastClickedView = view;
                clickedButtonId = R.id.btnSettingVideo;
                if (null != interstitialAd && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openSettings(lastClickedView);
                }
                break;
            case R.id.ivShareButton:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                String shareSubText = getString(R.string.app_name);
                // Builds a store link from this app's package name; the text sent is the app name,
                // a short prompt and that link.
                String shareBodyText = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSubText + " Try it Now : " + shareBodyText);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                break;
            case R.id.ivLikeButton:
            // Like and rate share one path, both opening the store page.
            case R.id.ivRateUsButton:
                openRateUs();
                break;
            case R.id.ivPrivacyButton:
                openPrivacyPolicy();
                break;
            case R.id.ivMoreAppButton:
                openMoreApps();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A running service means a video is in progress, so this screen hands off to the progress
        // screen without drawing itself; the zero transition hides the switch and the early return
        // skips all setup.
        if (isServiceRunning()) {
            startActivity(new Intent(this, VideoProgressScreen.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        setContentView(R.layout.activity_launcher);
        // Must be set before hasAutoStartPermission is called at the end of onCreate.
        prefs = AppPreferences.getInstance(this);
        setupAds();
        bindViews();
        initToolbar();
        setClickListeners();
        MyApplication.getInstance().initialize();
        // The auto-start prompt is shown only when MyApplication allows it and the stored flag is
        // not yet true.
        if (MyApplication.getInstance().shouldRequestAutoStart(AppConfig.autoStartAppName, 0)
                && !hasAutoStartPermission()) {
            requestAutoStartPermission();
        }
    }

    public boolean hasAutoStartPermission() {
        // Defaults to false, so the prompt keeps appearing until something stores true under this
        // key.
        return prefs.getBoolean("HasAutoStartPermission", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_screen_menu, menu);
        // Applies the app font to every top-level item and, one level down, to each item of its
        // submenu; deeper submenus are not visited.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    Typeface font = FontHelper.getTypeface(this);
                    applyFont(subMenuItem, font);

                }
            }
            Typeface font = FontHelper.getTypeface(this);
            applyFont(menuItem, font);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            String shareSubText = getString(R.string.app_name);
            String shareBodyText = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSubText + " Try it Now : " + shareBodyText);
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
            return true;
        } else if (id == R.id.action_rate_us) {
            openRateUs();
            return true;
        } else if (id == R.id.action_get_more) {
            openMoreApps();
            return true;
        } else if (id == R.id.action_privacy_policy) {
            openPrivacyPolicy();
            return true;
        } else if (id == R.id.action_Setting) {
            // Opening settings from the menu uses no shared-element transition and no
            // interstitial, unlike the settings button, and clears earlier screens from the stack.
            if (!permissionManager.needsPermission()) {
                Intent intent = new Intent(VideoLauncherScreen.this, VideoSettingsScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                permissionManager.requestPermission();
            }
            return true;
        }

        // Unmatched items fall through to the default handling, which returns false for ids it
        // does not know.
        return super.onOptionsItemSelected(item);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and result arrays and simply rechecks the current state, so any
        // grant that satisfies PermissionManager triggers the folder load.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!permissionManager.needsPermission()) {
            MyApplication.getInstance().loadImageFolders();
        }
    }
}
