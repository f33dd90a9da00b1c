/*
 * Hosts the shout screen and passes push payloads on to the controller returned by
 * ShoutController.getShoutInstance. On first creation it adds that controller as the fragment in
 * R.id.container and logs a navigation event. A payload can arrive in two ways: as the
 * "push.payload" extra of a new intent, passed with false, or as a non-exported broadcast with the
 * show-push-dialog action while the activity is resumed, passed with true. A static flag records
 * whether the activity is between onResume and onPause, so other code can ask whether it is in
 * front.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.shout.ShoutController;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.ShoutIntegrationActivity;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;

public class ShoutActivity extends ShoutIntegrationActivity {

    public static final String PAYLOAD_MESSAGE = "message";
    public static final String PAYLOAD_PAYLOAD = "payload";
    public static final String PUSH_PAYLOAD = "push.payload";
    public static final String INTENT_TYPE_SHOW_PUSH_DIALOG = "intent.type.showPushDialog";
    private static boolean isInForeground = false;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shout);

        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ShoutController.getShoutInstance(this)).commit();
        }
        
        BITracker.trackBusinessNavigation(this, BITracker.getNavigationTagForClass(this.getClass().getSimpleName()), null, null, null);
        
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without the push extra is ignored here.
        if(intent != null && intent.hasExtra(PUSH_PAYLOAD)){
            ShoutController.getShoutInstance(this).handlePushNotification(intent.getStringExtra(PUSH_PAYLOAD), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Shared by all instances because it is static; isInForeground() reports it.
        isInForeground = true;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_TYPE_SHOW_PUSH_DIALOG);
        // From Android 13 (TIRAMISU), a receiver registered at runtime must state whether it is
        // exported; RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {

        isInForeground = false;
        // Pairs with the registration in onResume, so the receiver is only active while the
        // activity is resumed.
        unregisterReceiver(mReceiver);

        super.onPause();
    }
    
    public static boolean isInForeground(){
    	return isInForeground;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        //BACK EVENT
      	BITracker.setTriggeredBy("Back", BITracker.getNavigationTagForClass(this.getClass().getSimpleName()), null, null, null, null);  
    }


    /**
     * Only broadcasts with the show-push-dialog action are handled; the "payload" extra may be
     * null and is passed on as is.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && INTENT_TYPE_SHOW_PUSH_DIALOG.equals(intent.getAction())){
                String payload = intent.getStringExtra(PAYLOAD_PAYLOAD);
                ShoutController.getShoutInstance(ShoutActivity.this).handlePushNotification(payload, true);
            }
        }
    };

}
