/*
 * Lists the bundled tracks as a single-choice list whose rows map by index to tracks. A tap
 * records the position and plays that track. Use releases any player, puts the chosen AudioSource
 * into MyApplication and finishes with RESULT_OK, which VideoPreviewScreen treats as a new music
 * choice.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.audio.source.model.AudioSource;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bundled tracks: a tap plays one, "use" makes the checked one the video's music, next opens the
 * device's songs in the song editor.
 */
public class PredefineMusicScreen extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Row positions in the list are indexes into this list, so the order here is the order shown.
     */
    final ArrayList<AudioSource> tracks = new ArrayList<>(Arrays.asList(new AudioSource(R.raw.tone_a, "Tone A"),
            new AudioSource(R.raw.tone_c, "Tone C"), new AudioSource(R.raw.tone_e, "Tone E")));
    MyApplication musicManager;
    MediaPlayer mediaPlayer;
    int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predefine_music);
        musicManager = MyApplication.getInstance();
        ArrayList<String> names = new ArrayList<>();
        for (AudioSource track : tracks) {
            names.add(track.name);
        }
        ListView list = findViewById(R.id.listMusic);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Row 0 is checked to match selectedPosition's default of 0, so Use without a tap picks
        // the first track.
        list.setItemChecked(0, true);
        list.setOnItemClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(new PredefineMusicNextClickListener(this));
        findViewById(R.id.btnUseMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer(mediaPlayer);
                MyApplication.getInstance().audioSource = tracks.get(selectedPosition);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the play listener runs, since MusicPlayThread reads the track from
        // selectedPosition.
        selectedPosition = position;
        new PredefineMusicPlayClickListener(this).onClick(view);
    }

    /**
     * Accepts null. The field is always cleared, so the released player is not reached again
     * through it.
     */
    void stopPlayer(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
        mediaPlayer = null;
    }

    @Override
    protected void onDestroy() {
        stopPlayer(mediaPlayer);
        super.onDestroy();
    }
}
