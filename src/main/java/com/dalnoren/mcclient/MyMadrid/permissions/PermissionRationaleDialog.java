/*
 * Decision dialog that explains why a permission is needed and, on OK, opens the app's system
 * settings page so the user can grant it there.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

import android.content.Context;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;

public class PermissionRationaleDialog extends DecisionDialog {

    public static PermissionRationaleDialog newInstance(Context context, String rationaleMsg) {
        PermissionRationaleDialog f = new PermissionRationaleDialog();

        Bundle args = new Bundle();
        // The title is always the shared permission-request title; only the message varies per
        // caller.
        args.putString("arg_title", context.getString(R.string.PermissionRequestTitle));
        args.putString("arg_message", rationaleMsg);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is fixed here after super.onCreate; cancelling does nothing.
        listener = new DecisionCallback() {

            @Override
            public void onOk() {
                PermissionsHandler.openPermissionsSettingsScreen(getActivity());
            }

            @Override
            public void onCancel() {

            }
        };

    }

    /**
     * Throws so no caller can replace the settings-opening listener set in onCreate.
     */
    @Override
    public void setListener(DecisionCallback listener) {
        throw new IllegalAccessError("Method not accessible");
    }
}
