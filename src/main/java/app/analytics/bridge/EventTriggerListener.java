/*
 * Forwards a measurement event only when its name is in the handler's a collection. It sends a
 * Bundle whose "events" entry is zzd.zza applied to the name, with code 2, through
 * onMessageTriggered.
 */
package app.analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zzd;

public final class EventTriggerListener implements AppMeasurementSdk.OnEventListener {

    public final zzc handler;

    public EventTriggerListener(zzc handler) {
        this.handler = handler;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        zzc handler = this.handler;
        // Origin, params and timestamp are ignored, so membership of the name alone decides.
        if (handler.a.contains(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("events", zzd.zza(name));
            handler.b.onMessageTriggered(2, bundle);
        }
    }
}
