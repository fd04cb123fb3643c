/*
 * Shows the splash animations in sequence and then opens the launcher screen. Each animation's
 * listener is set on the one before it: the background fade-in leads to the logo, the logo to the
 * title, the title to the subtitle, and the subtitle's listener ends the chain. An interstitial ad
 * starts loading before the animations begin, with SplashAdListener attached. startNextScreen
 * opens the launcher and finishes this screen.
 */
package com.dravotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravotor.util.FontHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopixo.lovephototovideomaker.R;

/**
 * Splash screen: the background fades in, then the logo, the title and the subtitle animate in
 * turn, and the launcher opens.
 */
public class VideoSplashScreen extends AppCompatActivity {
    ImageView logoView;
    TextView titleView, subtitleView;
    Animation logoAnimation, titleAnimation, subtitleAnimation;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        logoView = findViewById(R.id.ivSplashLogo);
        titleView = findViewById(R.id.tvSplashTitle);
        subtitleView = findViewById(R.id.tvSplashSubtitle);
        // Both texts use the app's shared font from FontHelper.
        titleView.setTypeface(FontHelper.getTypeface(this));
        subtitleView.setTypeface(FontHelper.getTypeface(this));

        // The ad is created and starts loading before the animations, so it has the whole splash
        // time to load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        interstitialAd.setAdListener(new SplashAdListener(this));
        loadInterstitialAd();

        // Four animation objects are needed, since each carries its own listener for the next
        // step; the background and subtitle both use the same fade-in resource.
        Animation backgroundAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_zoom_in);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
        subtitleAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        // Only the background animation is started here; each later step starts from the previous
        // step's listener.
        backgroundAnimation.setAnimationListener(new LogoAnimationListener(this));
        logoAnimation.setAnimationListener(new TextAnimationListener(this));
        titleAnimation.setAnimationListener(new SubtitleAnimationListener(this));
        subtitleAnimation.setAnimationListener(new SplashEndAnimationListener(this));
        findViewById(R.id.rlSplash).startAnimation(backgroundAnimation);
    }

    void loadInterstitialAd() {
        // A fresh request with no extra targeting; this can be called again to reload the ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void startNextScreen() {
        // Finishes the splash so that back from the launcher does not return to it.
        startActivity(new Intent(this, VideoLauncherScreen.class));
        finish();
    }
}
