/*
 * Shows the exit screen with a grid of other apps, a rate button and an exit button. onCreate
 * looks up the views, applies a shared typeface, binds an AppIconAdapter to the grid and then
 * attaches click listeners. Grid taps are handled by a separate listener object built with this
 * activity. The exit button and back both open the home screen and finish this activity.
 */
package com.dravotor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.util.FontHelper;

public class VideoExitScreen extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Parallel to appIcons: index i of each array describes the same app, so both arrays must keep
	 * the same length and order.
	 */
	String[] packageNames = new String[]{
			"com.example.weddingphotovideomusicmakerslideshowmaker",
			"com.example.dphotovideoeditorvideomaker",
			"com.example.lovevideomakerwithmusicloveslideshowmaker",
			"com.example.beautyvideomusicvideomakermagicvideo",
			"com.example.heartphotostovideomaker",
			"com.example.photoslideshowwithmusic"
	};
	int[] appIcons = new int[]{
			R.drawable.wedding_photo_video_music_maker_slideshow_maker_loopixo,
			R.drawable.d_photo_video_editoer_video_maker_loopixo,
			R.drawable.love_video_maker_with_music_love_slideshow_maker_loopixo,
			R.drawable.beauti_video_music_video_maker_loopixo,
			R.drawable.heart_photos_to_video_maker_loopixo,
			R.drawable.photo_slideshow_with_music_loopixo
	};
	Button exitButton, rateUsButton;
	GridView appListGrid;
	AppIconAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		initViews();
		bindAdapter();
		setListeners();

	}

	private void initViews() {
		appListGrid = findViewById(R.id.gvAppList);
		exitButton = findViewById(R.id.btn_Exit);
		rateUsButton = findViewById(R.id.btn_RateUs);

	}

	private void bindAdapter() {
		((TextView)findViewById(R.id.tvExit)).setTypeface(FontHelper.getTypeface(this));
		exitButton.setTypeface(FontHelper.getTypeface(this));
		rateUsButton.setTypeface(FontHelper.getTypeface(this));

		adapter = new AppIconAdapter(this);
		appListGrid.setAdapter(adapter);
	}

	private void setListeners() {
		exitButton.setOnClickListener(this);
		rateUsButton.setOnClickListener(this);
		appListGrid.setOnItemClickListener(new AppListItemClickListener(this));
	}
	private void rateApp() {
		// getPackageName makes the store link point at this installed app's own listing, whatever
		// its id is.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(rateAppIntent);
		} catch (ActivityNotFoundException e) {
			// Without a store app, startActivity throws and the failure is reported in a toast.
			Toast.makeText(this, "unable to find market app", Toast.LENGTH_LONG).show();
		}
	}

	public void exitToHome() {
		// ACTION_MAIN with CATEGORY_HOME opens the launcher and sends the app to the background;
		// finish then removes this screen from the stack.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startMain);

		finish();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the default back handling does not run and exitToHome decides
		// what happens instead.
		exitToHome();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_Exit:
				exitToHome();
				break;

			case R.id.btn_RateUs:
				rateApp();
				break;
		}
	}
}
