package com.jalleto.mdrtmember.start

import android.media.AudioTrack
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's speaker. Robolectric's AudioTrack counts every frame written as played at once, even
 * before play(), so a player's position runs to the end while it buffers; a speaker plays frames at
 * the track's sample rate, and only while playing. Here the playback head follows the time the track
 * has spent playing, never past what was written. Robolectric's also takes a whole stream in one
 * non-blocking write, so a player hands on the stream's end at once and then times the rest on the
 * host's clock; a speaker's track takes only what its buffer holds beyond the head, and so does this
 * one. Tests that play sound name it in @Config(shadows).
 */
@Implements(AudioTrack::class)
class SpeakerAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedNanos = 0L
    private var playingSince = -1L

    /**
     * Closed playing spans plus the running one. playingSince is -1 while paused.
     */
    private fun playedFor(): Long = playedNanos + if (playingSince >= 0) System.nanoTime() - playingSince else 0

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), playedFor() * track.sampleRate / 1_000_000_000).toInt()

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int {
        // Buffer frames minus frames written but not yet played, in bytes. E.g. 4096 frames with
        // 1000 pending at 4 bytes leaves 12384 bytes.
        val room = (track.bufferSizeInFrames - (super.getPlaybackHeadPosition() - getPlaybackHeadPosition())) * track.format.frameSizeInBytes
        return super.native_write_native_bytes(audioData, positionInBytes, if (isBlocking) sizeInBytes else minOf(sizeInBytes, maxOf(0, room)), format, isBlocking)
    }

    @Implementation
    override fun play() {
        super.play()
        // A second play() while playing keeps the first start time.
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
        // flush drops the written frames, so played time restarts at zero.
        playedNanos = 0
        if (playingSince >= 0) playingSince = System.nanoTime()
    }
}
