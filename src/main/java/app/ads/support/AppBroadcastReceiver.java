/*
 * Handles platform broadcasts with one behavior per mode fixed at construction. Mode 0 moves the
 * main activity's pager to page 1. Mode 1 forwards screen off or on to a shared holder and records
 * the state in its flag. Mode 2 maps the HDMI audio plug state to a static value. Any other mode
 * marks cached debug-logging enablement as out of date under its lock, then refreshes it from the
 * context.
 */
package app.ads.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import adutil.AdLogger;
import adutil.DebugLogging;
import debugging.DebugSettings;

import com.d.apps.studio.call.blocker.Fragment_Callblocker_MainActivity;
import com.google.android.gms.internal.ads.Fs;
import com.google.android.gms.internal.ads.Ws;

/**
 * Handles several broadcasts chosen by mode: tab switch, screen state, HDMI audio plug and ad debug logging refresh.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int mode;

    public AppBroadcastReceiver(int mode) {
        this.mode = mode;
    }

    /** Receives the platform broadcast and routes it to the appropriate controller call. */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                Fragment_Callblocker_MainActivity.viewPager.setCurrentItem(1);
                return;
            case 1:
                // An action other than SCREEN_OFF or SCREEN_ON falls through to the final return
                // with nothing changed.
                boolean screenOff = intent.getAction().equals("android.intent.action.SCREEN_OFF");
                Ws ws = Ws.d;
                if (screenOff) {
                    ws.a(true, ws.c);
                    ws.b = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    ws.a(false, ws.c);
                    ws.b = false;
                    return;
                } else {
                    return;
                }
            case 2:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // The extra defaults to -1 when it is missing. Only state 0 (stored as 1) and
                    // state 1 (stored as 2) change the value; any other state leaves it as it was.
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        Fs.f = 1;
                        return;
                    } else if (intExtra == 1) {
                        Fs.f = 2;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                // Both flags are reset together under the lock, so readers taking the same lock
                // see them change at once. The refresh runs after the lock is released.
                synchronized (DebugLogging.lock) {
                    DebugLogging.enabled = false;
                    DebugLogging.resolved = false;
                    AdLogger.info("Ad debug logging enablement is out of date.");
                }
                DebugSettings.refresh(context);
                return;
        }
    }
}
