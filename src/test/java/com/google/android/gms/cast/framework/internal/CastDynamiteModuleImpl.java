/*
 * Host stand-in, not the project's code: the Cast runtime that Google Play services supplies on a
 * phone, as on a phone with no Cast device near. The real CastContext, SessionManager and
 * CastButtonFactory of play-services-cast-framework run against it: it reports no devices
 * (CastState.NO_DEVICES_AVAILABLE), no current session, and keeps no listeners, since with no
 * device no session ever starts. Sessions, reconnection and notification bitmaps need a device and
 * are not offered (null).
 */
package com.google.android.gms.cast.framework.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.cast.zzag;
import com.google.android.gms.internal.cast.zzai;

import java.util.Map;

public final class CastDynamiteModuleImpl extends Binder implements zzag {

    public CastDynamiteModuleImpl() {
        // attachInterface makes queryLocalInterface with this exact descriptor return this object,
        // so callers in the same process use it directly instead of through a Binder transaction.
        attachInterface(this, "com.google.android.gms.cast.framework.internal.ICastDynamiteModule");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The CastContext's runtime part: the route selector of the options' receiver, no session. */
    @Override
    public com.google.android.gms.cast.framework.zzh zza(IObjectWrapper context, final CastOptions options, zzai router, Map providers) {
        return new com.google.android.gms.cast.framework.zzh() {
            public Bundle zzaf() {
                // Built from the options' receiver id, so the selector matches only devices that
                // run that receiver. With CastOptionsProvider's options, that is the default media
                // receiver.
                return new MediaRouteSelector.Builder()
                        .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()))
                        .build().asBundle();
            }
            // NoSessions holds no state, so a new instance on every call behaves the same.
            public com.google.android.gms.cast.framework.zzt zzag() {
                return new NoSessions();
            }
            public com.google.android.gms.cast.framework.zzn zzah() {
                return new com.google.android.gms.cast.framework.zzn() {
                    // Wraps null because there is no underlying object. The fresh Binder has
                    // nothing behind it.
                    public IObjectWrapper zzai() { return ObjectWrapper.wrap(null); }
                    public IBinder asBinder() { return new Binder(); }
                };
            }
            // The receiver id and providers are ignored. zzaf keeps building the selector from the
            // options' receiver.
            public void zza(String receiverApplicationId, Map providers) {
            }
            public boolean zzy() {
                return false;
            }
            public IBinder asBinder() {
                return new Binder();
            }
        };
    }

    /** The session manager's runtime part with no device: no current session, never casting. */
    private static final class NoSessions implements com.google.android.gms.cast.framework.zzt {
        public IObjectWrapper zzak() { return ObjectWrapper.wrap(null); }
        /**
         * Listeners are dropped rather than kept. Nothing here ever changes state, so no callback
         * would ever fire.
         */
        public void zza(com.google.android.gms.cast.framework.zzv listener) { }
        public void zzb(com.google.android.gms.cast.framework.zzv listener) { }
        public void zza(com.google.android.gms.cast.framework.zzl listener) { }
        public void zzb(com.google.android.gms.cast.framework.zzl listener) { }
        public void zza(boolean stopCasting, boolean endSession) { }
        public IObjectWrapper zzai() { return ObjectWrapper.wrap(null); }
        public int getCastState() { return CastState.NO_DEVICES_AVAILABLE; }
        public void zzd(Bundle state) { }
        public IBinder asBinder() { return new Binder(); }
    }

    @Override
    public com.google.android.gms.cast.framework.zzs zza(String category, String sessionId, com.google.android.gms.cast.framework.zzz session) {
        // null, like the three methods below: each of them needs a session or a device, and
        // neither ever exists here.
        return null;
    }

    @Override
    public com.google.android.gms.cast.framework.zzk zza(CastOptions options, IObjectWrapper session, com.google.android.gms.cast.framework.zzf client) {
        return null;
    }

    @Override
    public com.google.android.gms.cast.framework.zzp zza(IObjectWrapper service, IObjectWrapper sessionManager, IObjectWrapper notifications) {
        return null;
    }

    @Override
    public com.google.android.gms.cast.framework.media.internal.zzh zza(IObjectWrapper context, com.google.android.gms.cast.framework.media.internal.zzi task,
            int width, int height, boolean upscale, long maxSize, int a, int b, int c) {
        return null;
    }
}
