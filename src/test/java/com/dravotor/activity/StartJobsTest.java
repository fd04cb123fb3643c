/*
 * Robolectric tests that drive the app's screens by clicks and check which activity each step
 * starts: splash to launcher to image selection or the progress screen, the auto-start prompt, the
 * launcher's share and store links, the video quality setting and the way out through the exit
 * screen. The helpers chain screens: next() runs pending main-looper work and pops the next
 * started intent from the application's shadow, and follow() checks that intent's class before
 * building the activity from it. Permissions, the started-intent queue and toasts all live on
 * shared shadow state, so each test reads them right after the click that causes them.
 */
package com.dravotor.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.widget.GridView;

import com.dravotor.service.CreateVideoService;
import com.dravotor.util.AppPreferences;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Permission grants and denials and the queue of started activities live on this application's
     * shadow, which every helper below reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Store links are checked as this prefix plus a package name, both for this app and for the
     * exit screen's listed apps.
     */
    private final String store = "market://details?id=";

    @Before
    public void grant() {
        // Granted before every test so screens find the permissions already held;
        // splashThenLauncher denies one and then calls this again by hand.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        // Runs main-looper tasks that fall due within the next 100 ms of the shadow clock, so work
        // a screen posts with a longer delay is not seen by next().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent next() {
        idle();
        // Pops the oldest started intent, or gives null when nothing was started; autoStartPrompt
        // relies on that null, while nextScreen() would throw on it.
        return shadowOf(app).getNextStartedActivity();
    }

    private String nextScreen() {
        return next().getComponent().getClassName();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; a null intent
        // gives a default launch intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T follow(Class<T> type) {
        Intent intent = next();
        // Fails with both class names when the click opened some other screen, before that screen
        // is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private VideoLauncherScreen launcher() {
        return start(VideoLauncherScreen.class, null);
    }

    private int quality() {
        // Gives 2 while the key has never been written.
        return AppPreferences.getInstance(app).getInt("pref_key_video_quality", 2);
    }

    @Test
    public void splashThenLauncher() throws Exception {
        VideoSplashScreen splash = start(VideoSplashScreen.class, null);
        assertEquals(VideoLauncherScreen.class.getName(), nextScreen());
        // The splash has started the launcher and is finishing itself while its subtitle is still
        // on screen.
        assertTrue(splash.subtitleView.isShown() && splash.isFinishing());

        launcher().findViewById(R.id.btnCreateVideo).performClick();
        // External storage holds no images yet, so creating a video is refused with this toast.
        assertEquals("No images found in device\nPlease add images in sdCard", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            // A real 8x8 JPEG in DCIM gives the launcher an image to find on its next try.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoLauncherScreen l = launcher();
        // With write access denied, the launcher asks for a permission while it is being set up.
        assertNotNull(shadowOf(l).getLastRequestedPermission());
        grant();
        // The permissions are granted again first, so they are held when this callback runs with
        // request code 1001 and empty arrays.
        l.onRequestPermissionsResult(1001, new String[0], new int[0]);
        l.findViewById(R.id.btnCreateVideo).performClick();
        assertEquals(ImageSelectionScreen.class.getName(), nextScreen());

        // While the video service counts as running, a new launcher finishes at once; the flag is
        // cleared before the started screen is read.
        MyApplication.setServiceRunning(CreateVideoService.class, true);
        assertTrue(launcher().isFinishing());
        MyApplication.setServiceRunning(CreateVideoService.class, false);
        assertEquals(VideoProgressScreen.class.getName(), nextScreen());
    }

    @Test
    public void autoStartPrompt() {
        // Build.MANUFACTURER is a static final field, so it is changed by reflection; with this
        // value the launcher opens the auto-start prompt.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        launcher();
        CustomPermissionScreen prompt = follow(CustomPermissionScreen.class);
        assertTrue(prompt.checkBox.isChecked());
        prompt.findViewById(R.id.btnAllowAutoStart).performClick();
        // Allowing opens an activity in the security-centre package, then the prompt finishes and
        // stores the preference.
        assertEquals("com.miui.securitycenter", next().getComponent().getPackageName());
        assertTrue(prompt.isFinishing() && AppPreferences.getInstance(app).getBoolean("HasAutoStartPermission", false));
        launcher();
        // Once HasAutoStartPermission is stored, a new launcher starts nothing.
        assertNull(next());
    }

    @Test
    public void launcherLinks() {
        VideoLauncherScreen l = launcher();
        l.findViewById(R.id.ivShareButton).performClick();
        assertTrue(next().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        l.findViewById(R.id.ivLikeButton).performClick();
        assertEquals(store + app.getPackageName(), next().getDataString());
        l.findViewById(R.id.ivPrivacyButton).performClick();
        assertEquals("https", next().getData().getScheme());
        // The share item's title is styled text rather than a plain String.
        assertTrue(l.toolbar.getMenu().findItem(R.id.action_share).getTitle() instanceof Spannable);
        l.toolbar.getMenu().performIdentifierAction(R.id.action_get_more, 0);
        assertEquals("market://search?q=pub:Loopixo", next().getDataString());
        // From here on, starting an intent that no activity resolves fails, so the rate button's
        // market link ends in this toast.
        shadowOf(app).checkActivities(true);
        l.findViewById(R.id.ivRateUsButton).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog choose(int i) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsQuality() {
        VideoSettingsScreen s = start(VideoSettingsScreen.class, null);
        s.videoQualityLayout.performClick();
        choose(3);
        assertEquals(3, quality());
        // Item 3 stores 3 and sets a 640 x 360 frame.
        assertEquals(640 * 360, MyApplication.videoWidth * MyApplication.videoHeight);
        s.videoQualityLayout.performClick();
        // Item 0 leads to a dialog that is turned down with its negative button; item 1 then gives
        // a warning, and quality stays 3 until its positive button is pressed.
        choose(0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog warning = choose(1);
        assertEquals(3, quality());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, quality());
        assertEquals(1280, MyApplication.videoWidth);
        assertEquals("720p (1280 x 720)", s.resolutionText.getText().toString());
        s.shareAppLayout.performClick();
        assertEquals(Intent.ACTION_SEND, next().getAction());
    }

    @After
    public void resumeAnimations() {
        // wayOut pauses the choreographer; unpausing after every test keeps that state from
        // reaching later tests.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void wayOut() {
        launcher().onBackPressed();
        ShadowChoreographer.setPaused(true); // its slides loop on for ever
        // Back on the launcher opens the interstitial screen, and closing it leads to the exit
        // screen.
        follow(InterstitialActivity.class).findViewById(R.id.ivClose).performClick();
        VideoExitScreen exit = follow(VideoExitScreen.class);
        GridView grid = exit.findViewById(R.id.gvAppList);
        grid.performItemClick(null, 2, 2);
        // With activity checks off, item 2 starts its market link even though nothing resolves it.
        assertEquals(store + exit.packageNames[2], next().getDataString());
        String web = "https://play.google.com/store/apps/details?id=" + exit.packageNames[1];
        // Only this web URL gets a resolving activity; with checks on, the intent that item 1
        // starts carries the web address, not the market one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
                ShadowResolveInfo.newResolveInfo("Browser", "browser", "browser.Main"));
        shadowOf(app).checkActivities(true);
        grid.performItemClick(null, 1, 1);
        assertEquals(web, next().getDataString());
        // Checks are turned off again so the exit button's home intent can be started without a
        // resolver.
        shadowOf(app).checkActivities(false);
        exit.findViewById(R.id.btn_Exit).performClick();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME) && exit.isFinishing());
    }
}
