/*
 * Activity that streams the URI in the "link" intent extra in a VideoView with standard media
 * controls. A cancelable loading dialog stays up until the player is prepared. onDestroy dismisses
 * the dialog if it is still showing, so it does not outlive the activity.
 */
package com.velnoren.sensi.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.velnoren.sensi.R;

public class VideoStream extends Activity {

    private VideoView vidView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_stream);
        // getExtras returns null when the intent carries no extras, which would make the next line
        // throw.
        Bundle extras = getIntent().getExtras();
        String link = extras.getString("link");
        vidView = findViewById(R.id.videoView1);
        Uri vidUri = Uri.parse(link);
        vidView.setVideoURI(vidUri);
        vidView.start();


        MediaController vidControl = new MediaController(this);
        vidControl.setAnchorView(vidView);
        vidView.setMediaController(vidControl);
        // Hardware volume keys control the media stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        progressDialog.setCancelable(true);

        vidView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                // Starting again once prepared begins playback after loading, whether or not the
                // earlier start took effect.
                vidView.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
