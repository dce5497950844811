package com.jalleto.mdrtmember.start

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's speaker. Robolectric's AudioTrack counts every frame written as played at once, even
 * before play(), so a player's position runs to the end while it buffers; a speaker plays frames at
 * the track's sample rate, and only while playing. Here the playback head follows the time the track
 * has spent playing, never past what was written. Tests that play sound name it in @Config(shadows).
 */
@Implements(AudioTrack::class)
class SpeakerAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedNanos = 0L
    private var playingSince = -1L

    private fun playedFor(): Long = playedNanos + if (playingSince >= 0) System.nanoTime() - playingSince else 0

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), playedFor() * track.sampleRate / 1_000_000_000).toInt()

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = System.nanoTime()
    }

    @Implementation
    protected fun pause() {
        playedNanos = playedFor()
        playingSince = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedNanos = 0
        if (playingSince >= 0) playingSince = System.nanoTime()
    }
}
