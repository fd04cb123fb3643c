/*
 * Lists the .mp4 files in the app's video folder, newest first, and offers a button to start a new
 * video. loadVideos fills VideoAlbumAdapter's static list before the adapter is made.
 */
package com.dravotor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.dravotor.adapter.VideoAlbumAdapter;
import com.dravotor.data.VideoData;
import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.VideoDirectoryManager;

import java.io.File;
import java.util.Arrays;

/**
 * My videos: the made videos of the video folder, newest first, and a button for a new video.
 */
public class VideoVideoAlbumScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        loadVideos();
        ((ListView) findViewById(R.id.lvVideos)).setAdapter(new VideoAlbumAdapter(this));
        findViewById(R.id.btnNewVideo).setOnClickListener(new OpenImageSelectionClickListener(this));
    }

    private void loadVideos() {
        // The list is static, so clearing it first keeps repeated opens from adding the same files
        // again.
        VideoAlbumAdapter.videoList.clear();
        File[] files = VideoDirectoryManager.myVideoDir.listFiles();
        // listFiles returns null when the folder is missing or cannot be read; the list then stays
        // empty.
        if (files == null) {
            return;
        }
        // Comparing y against x sorts newest first by modification time.
        Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        for (File file : files) {
            // The suffix match is case-sensitive, so ".MP4" files are left out.
            if (file.getName().endsWith(".mp4")) {
                VideoData video = new VideoData();
                video.videoPath = file.getAbsolutePath();
                VideoAlbumAdapter.videoList.add(video);
            }
        }
    }
}
