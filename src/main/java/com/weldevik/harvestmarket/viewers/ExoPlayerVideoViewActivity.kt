/*
 * Builds a fresh ExoPlayer in each onStart, binds it to the player view, loads the url extra and
 * starts playback. onStop detaches and releases it, so returning to the screen plays again from
 * the start rather than resuming.
 */
package com.weldevik.harvestmarket.viewers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.ActivityExoPlayerVideoViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Plays the video at the "url" extra. The player lives while the screen is visible and is released
 * when it stops.
 */
class ExoPlayerVideoViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityExoPlayerVideoViewBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exo_player_video_view)
    }

    override fun onStart() {
        super.onStart()
        val exoPlayer = ExoPlayer.Builder(this).build()
        binding.exoPlayerView.player = exoPlayer
        // A missing extra gives an empty URI rather than a null one.
        exoPlayer.setMediaItem(MediaItem.fromUri(intent.getStringExtra("url") ?: ""))
        exoPlayer.prepare()
        exoPlayer.play()
        player = exoPlayer
    }

    override fun onStop() {
        super.onStop()
        // The view is detached before release so it never holds a released player.
        binding.exoPlayerView.player = null
        player?.release()
        player = null
    }
}
