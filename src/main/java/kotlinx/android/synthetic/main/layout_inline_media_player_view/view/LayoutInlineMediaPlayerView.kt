/*
 * Replaces the Kotlin Android Extensions synthetic accessors for layout
 * layout_inline_media_player_view, which no compiler plugin generates for Kotlin 2: one property
 * per view InlineMediaPlayerView.kt uses, each looking the view up by id in the view it is called
 * on (findViewById) on every access (no cache).
 */
package kotlinx.android.synthetic.main.layout_inline_media_player_view.view

import android.view.View
import android.widget.ImageButton
import com.example.videoplayer.R
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The ids come from com.example.videoplayer.R, that module's resources, not from the app's R.
 */
val View.exoPlayerView: PlayerView
    get() = findViewById(R.id.exoPlayerView)

val View.replayButton: ImageButton
    get() = findViewById(R.id.replayButton)
