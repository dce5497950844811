/*
 * Stand-in for ExoPlayer's cast extension (exoplayer-cast), which the package registry does not
 * serve; not the real library. The listener a CastPlayer tells when a Cast session becomes
 * available or goes away. The stand-in CastPlayer never has a session, so it never calls it.
 */
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
