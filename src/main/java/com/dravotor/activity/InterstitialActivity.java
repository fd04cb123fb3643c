/*
 * Shows a full-screen promotion whose four images slide in and whose bottom button plays a scale
 * animation. Tapping the button or any image opens a store listing, while the close icon or back
 * opens VideoExitScreen. onCreate runs three steps in a fixed order: views are looked up first,
 * because the animation step starts a slide on image2 and the listener step attaches this activity
 * as click handler to views that must already be found. Only the first slide animation is started
 * here, and each of the four animations gets its own listener object built with this activity.
 */
package com.dravotor.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.loopixo.lovephototovideomaker.R;

public class InterstitialActivity extends Activity implements View.OnClickListener {

    private Button bottomButton;
    private Animation bottomAnimation;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    Animation slideAnimation1;
    Animation slideAnimation2;
    Animation slideAnimation3;
    Animation slideAnimation4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial);

        initViews();
        initAnimations();
        setListeners();

    }

    private void initViews() {
        bottomButton = findViewById(R.id.llBottom);
        image1 = findViewById(R.id.ivImg1);
        image2 = findViewById(R.id.ivImg2);
        image3 = findViewById(R.id.ivImg3);
        image4 = findViewById(R.id.ivImg4);

        // The scale animation is loaded and started on the button as soon as the button is found.
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.exit_scale_anim1);
        bottomButton.startAnimation(bottomAnimation);
    }

    private void setListeners() {
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.rlMain).setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
    }

        private void initAnimations() {
            // The four slide-ins come from separate animation resources so that each one can carry
            // a different listener; they are only loaded here.
            slideAnimation1 = AnimationUtils.loadAnimation(this, R.anim.s_in_from_right);
            slideAnimation2 = AnimationUtils.loadAnimation(this, R.anim.s_in_from_right1);
            slideAnimation3 = AnimationUtils.loadAnimation(this, R.anim.s_in_from_right2);
            slideAnimation4 = AnimationUtils.loadAnimation(this, R.anim.s_in_from_right3);

            // Only the first animation is started, and it runs on image2 rather than image1.
            image2.startAnimation(slideAnimation1);

            slideAnimation1.setAnimationListener(new InterstitialStepOneAnimationListener(this));
            slideAnimation2.setAnimationListener(new InterstitialStepTwoAnimationListener(this));
            slideAnimation3.setAnimationListener(new InterstitialStepThreeAnimationListener(this));
            slideAnimation4.setAnimationListener(new InterstitialStepFourAnimationListener(this));
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            // Default back handling runs first, then VideoExitScreen is opened and this activity
            // is finished so the user does not come back to it.
            startActivity(new Intent(this, VideoExitScreen.class));
            finish();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivClose:
                // finish() only marks the activity to close, so the startActivity call after it
                // still runs and the exit screen opens.
                finish();
                startActivity(new Intent(this, VideoExitScreen.class));
                break;

                // The bottom button and all four images share this one branch, so any of them
                // opens the same listing.
                case R.id.llBottom:
                case R.id.ivImg1:
                case R.id.ivImg2:
                case R.id.ivImg3:
                case R.id.ivImg4:
                    // Open the store app, falling back to the web page if none is installed
                    try {
                        Intent intent =   new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.videoclipmakerwithmusic"));
                        startActivity(  intent );
                    } catch ( ActivityNotFoundException e ) {
                        // The https URL carries the same package id as the market: link, so a
                        // browser shows the same listing when no store app can take the first
                        // intent.
                        Intent intent =   new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.videoclipmakerwithmusic"));
                        startActivity(  intent );
                    }
                    break;

                }
        }


}
