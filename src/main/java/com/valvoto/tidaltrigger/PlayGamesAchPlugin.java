/*
 * Exposes two Capacitor plugin calls, unlock and increment, that take an achievement id from the
 * JavaScript side, reject the call when it is absent or empty, and otherwise build a fresh client
 * and forward the request; any exception during that sequence becomes a rejection carrying its
 * message.
 */
package com.valvoto.tidaltrigger;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.internal.games_v2.zzaq;
import com.google.android.gms.internal.games_v2.zzbr;
import com.google.android.gms.internal.games_v2.zzce;

@CapacitorPlugin(name = "PlayGamesAch")
public class PlayGamesAchPlugin extends Plugin {

    @PluginMethod
    public void unlock(PluginCall call) {
        String id = call.getString("id");
        if (id == null || id.isEmpty()) {
            call.reject("missing id");
            return;
        }
        try {
            this.getActivity();
            // Play Games SDK internals: check initialization, then build the achievements client
            zzbr.zzb();
            zzce client = new zzce(zzaq.zza(zzbr.zza()));
            client.unlock(id);
            // Resolve runs only after the client call returns without throwing.
            call.resolve();
        } catch (Exception e) {
            call.reject("unlock failed: " + e.getMessage());
        }
    }

    @PluginMethod
    public void increment(PluginCall call) {
        String id = call.getString("id");
        // Steps defaults to 1 when the caller omits it, and the value is passed through unchanged
        // with no range check.
        int steps = call.getInt("steps", 1);
        if (id == null || id.isEmpty()) {
            call.reject("missing id");
            return;
        }
        try {
            this.getActivity();
            zzbr.zzb();
            zzce client = new zzce(zzaq.zza(zzbr.zza()));
            client.increment(id, steps);
            call.resolve();
        } catch (Exception e) {
            call.reject("increment failed: " + e.getMessage());
        }
    }
}
