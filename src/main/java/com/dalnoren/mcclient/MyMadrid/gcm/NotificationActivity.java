/*
 * Reads the type, message and content extras and picks a dialog by type. Type 1 is a shout: its
 * confirm button forwards the notification_content extra to the SHOUT screen as push.payload, and
 * its cancel button just closes. Any other type, including a missing extra read as 0, shows the
 * message with a single Done button.
 */
package com.dalnoren.mcclient.MyMadrid.gcm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

/** Shows a received notification as a dialog and finishes once it is dismissed. **/
public class NotificationActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty RelativeLayout gives the activity a content view, while the dialog carries all
		// the visible UI.
		setContentView(new RelativeLayout(this));
		
		final int type = getIntent().getIntExtra("notification_type", 0);
		final String message = getIntent().getStringExtra("notification");
		final String content = getIntent().getStringExtra("notification_content");

		switch (type) {
		case 1:
            Utils.showDialog(this, "SHOUT", message, Utils.getResource(NotificationActivity.this, "Done"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle b = new Bundle();
                    b.putString("push.payload", content);
                    NavigationHandler.navigateTo(NotificationActivity.this, "SHOUT", b);
                	// finish() follows the navigation, so this activity does not stay behind the
                	// shout screen.
                	finish();
                }
            }, Utils.getResource(NotificationActivity.this, "ShoutCancel"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, false);

			break;

		default:
		    Utils.showDialog(NotificationActivity.this, message, Utils.getResource(NotificationActivity.this, "Done"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, null, null, false);

			break;
		}
	}
}
