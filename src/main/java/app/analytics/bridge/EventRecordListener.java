/*
 * Listens for measurement events and forwards those that have a non-null origin and a name
 * accepted by zzd.zze. Each forwarded event is repacked into a new Bundle holding the name, the
 * timestamp and the original params, then sent with code 3 through the handler's
 * onMessageTriggered.
 */
package app.analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzd;
import com.google.firebase.analytics.connector.internal.zze;

public final class EventRecordListener implements AppMeasurementSdk.OnEventListener {

    public final zze handler;

    public EventRecordListener(zze handler) {
        this.handler = handler;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events with a null origin are dropped before the name is checked at all.
        if (origin != null && zzd.zze(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", params);
            this.handler.a.onMessageTriggered(3, bundle);
        }
    }
}
