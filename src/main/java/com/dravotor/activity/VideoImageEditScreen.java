/*
 * Shows the selected photos in a three-column grid, where ReorderTouchCallback handles drags. Add
 * sets MyApplication.isEditMode before opening ImageSelectionScreen, so that screen offers Done
 * and finishes back here, and onResume redraws the grid with whatever was added. A tap opens
 * VideoTextAndStickerScreen for that photo. Next is handled by AdShowClickListener, and proceed
 * opens VideoPreviewScreen.
 */
package com.dravotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.dravotor.adapter.ImageEditAdapter;
import com.dravotor.adapter.ItemClickListener;
import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopixo.lovephototovideomaker.R;

/**
 * Arrange photos: drag to reorder, tap one to write on it, add more, go on to the preview.
 */
public class VideoImageEditScreen extends AppCompatActivity implements ItemClickListener {
    MyApplication app;
    ImageEditAdapter imageEditAdapter;
    InterstitialAd interstitialAd;
    int pendingActionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        app = MyApplication.getInstance();
        RecyclerView list = findViewById(R.id.editList);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        imageEditAdapter = new ImageEditAdapter(this);
        list.setAdapter(imageEditAdapter);
        new ItemTouchHelper(new ReorderTouchCallback(this)).attachToRecyclerView(list);
        // The flag must be set before the start, because ImageSelectionScreen reads it in onCreate
        // to choose its buttons.
        findViewById(R.id.addButton).setOnClickListener(v -> {
            MyApplication.isEditMode = true;
            startActivity(new Intent(this, ImageSelectionScreen.class));
        });
        findViewById(R.id.nextButton).setOnClickListener(new AdShowClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        interstitialAd.setAdListener(new AdCloseListener(this));
        reloadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every cell, since photos may have been added while the selection screen was on
        // top.
        imageEditAdapter.notifyDataSetChanged();
    }

    /** Opens the photo in the text and sticker editor; the request code is its position. */
    @Override
    public void onItemClick(View view, Object position) {
        // The position doubles as the request code, so onActivityResult knows which slot the
        // edited photo belongs to.
        Intent intent = new Intent(this, VideoTextAndStickerScreen.class).putExtra("position", (int) position);
        startActivityForResult(intent, (int) position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Only an OK result with data replaces the path. For example, editing photo 2 while
            // minChangedPosition is 5 sets it to 2, and imagesChanged makes VideoPreviewScreen
            // remake the frames.
            app.getSelectedImages().set(requestCode, data.getStringExtra("ImgPath"));
            app.minChangedPosition = Math.min(app.minChangedPosition, requestCode);
            MyApplication.imagesChanged = true;
            imageEditAdapter.notifyItemChanged(requestCode);
        }
    }

    void reloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void proceed() {
        startActivity(new Intent(this, VideoPreviewScreen.class));
    }
}
