/*
 * Shows one CustomDialogFragment and logs lifecycle transitions together with the service's
 * listening flag. onCreate adds the dialog on first creation, and after recreation it only fetches
 * the instance the fragment manager restored under the same tag. startListening and stopListening
 * just log ZoovelService.isListening(). Resume and restart call the first and pause calls the
 * second. Stop calls stopListening only when AppState is not persistent, and destroy does so only
 * when AppState is also in the LISTENING state.
 */
package com.zalvato;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zalvato.enums.ServiceState;
import com.zalvato.logging.Logger2;
import com.zalvato.interfaces.ZoovelListener;
import com.zalvato.state.AppState;

public class ActivityService extends AppCompatActivity {

    private static final String logTag = "ActivityService";

    private static final String myFragmentTag = "myFragment";

    private static final String dialogFragmentTag = "CustomDialogFragment";

    boolean listening;

    /**
     * Key of the int extra read from the launching intent in onCreate, with 0 as the default.
     */
    public static String idToneKey = "IDTONE";

    public static boolean active = false;

    CustomDialogFragment dialogFragment;

    private void startListening() {
        Log.d(logTag, "startListening:" + ZoovelService.isListening());
    }

    private void stopListening() {
        Log.d(logTag, "stopListening:" + ZoovelService.isListening());
    }

    public void showDialogFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Looking up by tag reuses an instance already held by the fragment manager instead of
        // always constructing a new one.
        dialogFragment = (CustomDialogFragment) manager.findFragmentByTag(dialogFragmentTag);
        if (dialogFragment == null) {
            dialogFragment = new CustomDialogFragment();
        }
        manager.beginTransaction().add(dialogFragment, dialogFragmentTag).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        Logger2.log(logTag, "ActivityService -> ONCREATE");

        intent.getIntExtra(idToneKey, 0);


        // A null bundle means first creation; on recreation the fragment manager restores the
        // dialog itself, so only the reference is fetched again and no second dialog is added.
        if (savedInstanceState == null) {
            showDialogFragment();
        } else {
            dialogFragment = (CustomDialogFragment) getSupportFragmentManager().findFragmentByTag(dialogFragmentTag);
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(logTag, "on destroy");
        super.onDestroy();
        // A persistent AppState skips stopListening here, as in onStop.
        if (!AppState.getInstance().isPersistent()) {
            if(AppState.getInstance().getState() == ServiceState.LISTENING){
                stopListening();
            }
        }
    }

    @Override
    protected void onPause() {
        Log.d(logTag, "on pause");
        super.onPause();
        stopListening();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(logTag, "on restart");
        startListening();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "on resume");
        startListening();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.d(logTag, "on stop");
        if (!AppState.getInstance().isPersistent()) {
            stopListening();
        }
    }

    public ZoovelListener listener;

}
