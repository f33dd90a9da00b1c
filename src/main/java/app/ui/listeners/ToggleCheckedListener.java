/*
 * Reacts to a vendor switch being toggled. It records the new state under the "iab" type for
 * vendor id N, then has a helper restyle the switch. Index 0 updates consent and restyles the
 * switch in field A. Any other index updates legitimate interest and restyles the switch in field
 * B.
 */
package app.ui.listeners;

import a.a.a.a.b.b.f;
import a.a.a.a.b.h.s;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final s owner;

    public ToggleCheckedListener(s owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0: {
                // The update runs before the restyle, so the stored state changes even if the
                // helper call throws.
                owner.y.updateVendorConsent("iab", owner.N, isChecked);

                f helper = owner.Z;
                Context toggleContext;
                SwitchCompat consentSwitch;
                String statusLabel;
                String statusText;
                // Both branches pick the same context, switch and label. Only the status text
                // differs, T when checked and U when not, so the helper receives the text that
                // matches the new state.
                if (isChecked) {
                    toggleContext = owner.x;
                    consentSwitch = owner.A;
                    statusLabel = owner.V;
                    statusText = owner.T;
                } else {
                    toggleContext = owner.x;
                    consentSwitch = owner.A;
                    statusLabel = owner.V;
                    statusText = owner.U;
                }
                helper.a(toggleContext, consentSwitch, statusLabel, statusText);
                return;
            }
            default: {
                owner.y.updateVendorLegitInterest("iab", owner.N, isChecked);

                f helper = owner.Z;
                Context toggleContext;
                SwitchCompat legIntSwitch;
                String statusLabel;
                String statusText;
                if (isChecked) {
                    toggleContext = owner.x;
                    legIntSwitch = owner.B;
                    statusLabel = owner.V;
                    statusText = owner.T;
                } else {
                    toggleContext = owner.x;
                    legIntSwitch = owner.B;
                    statusLabel = owner.V;
                    statusText = owner.U;
                }
                helper.a(toggleContext, legIntSwitch, statusLabel, statusText);
            }
        }
    }
}
