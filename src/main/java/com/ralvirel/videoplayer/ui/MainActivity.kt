/*
 * This is a launcher screen with two buttons. One starts the full-screen player screen and the
 * other starts the inline player screen, each through that activity's newIntent factory.
 */
package com.ralvirel.videoplayer.ui

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.example.videoplayer.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        var mediaList = listOf(
            "https://content.jwplatform.com/videos/ypF8rWIw-RkOLPv7E.mp4",
            "https://media.example/api/media/sample-video.mp4?asset=ASSET_TOKEN",
            "https://content.jwplatform.com/videos/kMSsO9Ba-mSGeJBfq.m4a"
        )
        mediaList = listOf("https://content.jwplatform.com/videos/ypF8rWIw-RkOLPv7E.mp4")
        // The intent comes from FullScreenMediaPlayerActivityTest.newIntent, not from
        // FullScreenMediaPlayerActivity.
        findViewById<Button>(R.id.fullScreenVideoButton).setOnClickListener {
            val intent = FullScreenMediaPlayerActivityTest.newIntent(this)
            startActivity(intent)
        }
        findViewById<Button>(R.id.inlineVideoButton).setOnClickListener {
            val intent = InlineMediaPlayerActivity.newIntent(this)
            startActivity(intent)
        }
    }
}
