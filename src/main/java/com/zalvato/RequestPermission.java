/*
 * Asks for the RECORD_AUDIO permission and finishes once the outcome is known. onCreate picks the
 * explanation text, either from DataRepository texts or by the first two letters of the AppState
 * language. It then shows an explanation dialog first or requests the permission directly,
 * depending on ZoovelConfig.permissionDialog and neverAskAgain. onRequestPermissionsResult tells
 * AppState about a grant, may set neverAskAgain, and finishes. Static fields hold the live
 * instance, its visibility and the message, so the static helpers read whatever the latest
 * onCreate set.
 */
package com.zalvato;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.zalvato.data.DataRepository;
import com.zalvato.state.AppState;
import com.zalvato.log.Logger2;

import java.util.Map;

public class RequestPermission extends Activity {

    private static Map<String, String> texts;

    /**
     * Returns the live activity, or null once it has been destroyed and nothing has replaced it.
     */
    public static RequestPermission getInstance() {
        return instance;
    }

    private static RequestPermission instance;
    /**
     * True between onStart and onStop.
     */
    public static boolean visible = false;
    private static String audioMessage;


    /**
     * Runtime permissions exist only from API 23, so on older versions, or when the permission is
     * already held, this does nothing. When the system says a rationale should be shown, a dialog
     * explains first and the request starts from its OK button; otherwise the request is made at
     * once. The result reaches the given activity's onRequestPermissionsResult with REQUEST_CODE.
     */
    public static void requestMicPermissionWithRationale(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ZoovelConfig.isMicPermissionGranted()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {

                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                    alertDialogBuilder.setTitle("Requesting AUDIO Permissions");
                    alertDialogBuilder.setMessage(audioMessage);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, ZoovelConfig.REQUEST_CODE);
                        }
                    });
                    alertDialogBuilder.show();
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, ZoovelConfig.REQUEST_CODE);
                }
            }
        }
    }

    /**
     * Same API and grant checks as above, but both branches request straight away without any
     * explanation.
     */
    public static void requestMicPermission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ZoovelConfig.isMicPermissionGranted()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, ZoovelConfig.REQUEST_CODE);

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, ZoovelConfig.REQUEST_CODE);
                }
            }
        }
    }

    public static void showPermissionDialog(final Activity activity) {
        // A one-element array lets the dialog callbacks change the flag from inside anonymous
        // classes.
        final boolean[] requested = {false};
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialogBuilder.setMessage(audioMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // True only when a system request will actually be made, that is on API 23
                        // or newer with the permission not yet granted. On API 22 it stays false,
                        // and the dismiss listener then finishes the activity.
                        requested[0] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ZoovelConfig.isMicPermissionGranted();
                        requestMicPermission(activity);
                    }
                });
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing after OK also lands here. The activity is kept only while a
                    // request is outstanding, so it can receive the result. It finishes the static
                    // instance, not the activity argument.
                    if (!requested[0]) {
                        instance.finish();
                    }
                }
            });
        }
        alertDialogBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        texts = DataRepository.getTexts();

        if (texts.isEmpty()) {
            // Without stored texts, the message comes from resources: Spanish for language codes
            // starting with es, English for en and for anything else.
            if (AppState.getInstance().getLanguage().substring(0, 2).equalsIgnoreCase("en")) {
                audioMessage = getResources().getString(R.string.request_permission_audio);
            } else if (AppState.getInstance().getLanguage().substring(0, 2).equalsIgnoreCase("es")) {
                audioMessage = getResources().getString(R.string.request_permission_audio_es);
            } else {
                audioMessage = getResources().getString(R.string.request_permission_audio);
            }
        } else {
            audioMessage = texts.get("request.permission.audio");
        }

        Logger2.debug("RequestPermission.java:", "onCreate");

        if (this.getIntent().getExtras() != null) {
            // A launch extra sets permissionDialog. A missing key reads as false with
            // Bundle.getBoolean.
            ZoovelConfig.permissionDialog = this.getIntent().getExtras().getBoolean(ZoovelConfig.DIALOG_CONTEXT_REQUIRED);
        }

        // The explanation dialog is shown once each time the flag is raised, because the flag is
        // cleared right away. It is never shown once neverAskAgain is set.
        if (ZoovelConfig.permissionDialog && !ZoovelConfig.neverAskAgain) {
            ZoovelConfig.permissionDialog = false;
            showPermissionDialog(this);
        } else {
            requestMicPermission(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        visible = false;
        // Clears the shared reference only if a newer instance has not already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ZoovelConfig.REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // On a grant AppState is told, and neverAskAgain is set so later launches skip
                    // the explanation dialog.
                    AppState.getInstance().onMicPermissionGranted();

                    ZoovelConfig.neverAskAgain = true;

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                            // A denial with no rationale to show means the user chose not to be
                            // asked again, so the explanation dialog is suppressed from then on.
                            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                ZoovelConfig.neverAskAgain = true;
                            }
                        }
                    }
                }
        }
        // Finishes after every result, whatever the request code.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }
}
