/*
 * Lets the user pick photos for a video from a strip of folders above a three-column grid.
 * FolderAdapter is built around the ImageAdapter, and the folder and image click listeners keep
 * the grid and the count text in step. MyApplication.isEditMode picks the exit: Next opens
 * VideoImageEditScreen, while Done and its icon, shown only in edit mode, finish back to it. Both
 * exits need at least two selected photos. An interstitial ad is loaded at start, with
 * ImageSelectionAdListener as its listener.
 */
package com.dravotor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravotor.adapter.FolderAdapter;
import com.dravotor.adapter.ImageAdapter;
import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopixo.lovephototovideomaker.R;

/**
 * Pick photos: the folders that hold photos, the photos of the chosen folder, how many are chosen.
 * In edit mode (opened from VideoImageEditScreen to add photos) "Done" returns there.
 */
public class ImageSelectionScreen extends AppCompatActivity {
    MyApplication application;
    FolderAdapter albumAdapter;
    ImageAdapter imageAdapter;
    TextView countText;
    RecyclerView recyclerView;
    InterstitialAd interstitialAd;
    int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        application = MyApplication.getInstance();
        countText = findViewById(R.id.countText);
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView albumList = findViewById(R.id.albumList);
        imageAdapter = new ImageAdapter();
        albumAdapter = new FolderAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new SelectionCountListener(this));
        albumAdapter.setOnItemClickListener(new SelectionAdapterRefreshListener(this));
        albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumList.setAdapter(albumAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        View next = findViewById(R.id.nextButton);
        View done = findViewById(R.id.doneButton);
        View doneIcon = findViewById(R.id.doneIcon);
        next.setOnClickListener(new ImageSelectionNextClickListener(this));
        done.setOnClickListener(new ImageSelectionDoneClickListener(this));
        doneIcon.setOnClickListener(new ImageSelectionRefreshClickListener(this));
        // Only one exit is shown: Next outside edit mode, Done with its icon inside it. The icon
        // copies Done's visibility, so it must be set after Done.
        next.setVisibility(MyApplication.isEditMode ? View.GONE : View.VISIBLE);
        done.setVisibility(MyApplication.isEditMode ? View.VISIBLE : View.GONE);
        doneIcon.setVisibility(done.getVisibility());
        // A device with no photo folders only gets a warning, and the screen still opens with
        // empty lists.
        if (application.getAllFolders().isEmpty()) {
            Toast.makeText(this, R.string.photos_no_images, Toast.LENGTH_LONG).show();
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        interstitialAd.setAdListener(new ImageSelectionAdListener(this));
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selection may have changed on the edit screen: rebind the grid, staying where it was.
        int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        recyclerView.setAdapter(imageAdapter);
        // The scroll is posted rather than done at once, so it runs in a later pass of the main
        // thread, after the rebinding.
        recyclerView.post(new ScrollToPositionRunnable(this, Math.max(first, 0)));
        // Called directly with no item view, as if an item had been clicked, so the count catches
        // up with selection changes made on other screens.
        new SelectionCountAlbumListener(this).onItemClick(recyclerView, null);
    }

    void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** A video needs two photos at least. */
    private boolean enoughImages() {
        // For example, one selected photo shows the warning and blocks both Next and Done, while
        // two let them through.
        if (application.getSelectedImages().size() < 2) {
            Toast.makeText(this, R.string.photos_select_more, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    void proceedToNext() {
        if (enoughImages()) {
            startActivity(new Intent(this, VideoImageEditScreen.class));
        }
    }

    /** Returns to the edit screen that opened the selection to add photos. */
    void finishSelection() {
        if (enoughImages()) {
            finish();
        }
    }
}
