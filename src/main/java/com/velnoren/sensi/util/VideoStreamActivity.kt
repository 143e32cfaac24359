/*
 * Plays the media URI from the intent's "link" extra in a PlayerView. onCreate reads the link
 * once; each onResume builds a fresh ExoPlayer for it, and onPause releases that player, so a
 * player exists only while the activity is in the foreground.
 */
package com.velnoren.sensi.util

import android.app.Activity
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.view.WindowCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.velnoren.sensi.R

class VideoStreamActivity : Activity() {

    private var player: ExoPlayer? = null
    private lateinit var videoView: PlayerView
    private var link: String? = null

    @OptIn(UnstableApi::class) override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val insetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Turns off light status bar appearance, so status bar icons are drawn light.
        insetsController.isAppearanceLightStatusBars = false
        setContentView(R.layout.video_stream)
        videoView = findViewById<PlayerView>(R.id.player_view).apply {
            setShowNextButton(false)
            setShowPreviousButton(false)
            setShowShuffleButton(false)
        }
        this.link = this.intent.extras?.getString("link")
    }

    public override fun onPause() {
        super.onPause()
        player?.release()
    }

    public override fun onResume() {
        super.onResume()
        // Without a link extra no player is created and the view shows nothing.
        link?.let {
            player = ExoPlayer.Builder(this).build().also { exoPlayer ->
                videoView.player = exoPlayer
                val mediaItem: MediaItem =
                    MediaItem.fromUri(it)
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.playWhenReady = true
                exoPlayer.prepare()
            }
        }
    }
}
