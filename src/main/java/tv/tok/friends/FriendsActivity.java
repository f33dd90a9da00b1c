/*
 * Friends list screen that shows contacts through FriendsAdapter, filters them as the user types,
 * and starts a background sync on the first resume. One cancellable loading dialog is used both
 * while the XMPP connection is down at creation and while an invitation is being sent. The adapter
 * is started in onResume and stopped in onPause. Each lifecycle method returns early when the base
 * class reports the activity aborted, because the views and adapter are then never created.
 */
package tv.tok.friends;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.CallManager;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.xmpp.XmppManager;
import tv.tok.xmpp.XmppUserNotLoggedInException;

public class FriendsActivity extends BaseActivity2 {
	private static final String LOG_TAG = AppConfig.LOG_TAG_PREFIX + ".FriendsActivity";

	EditText searchField;
	FriendsAdapter adapter;
	ProgressDialog progressDialog;

    /**
     * Keeps later resumes from starting more sync threads; cleared only in onCreate, so a
     * recreated activity syncs again.
     */
    private boolean syncStarted;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        if (isAborted()) {
            return;
        }

        syncStarted = false;
		
		setContentView(R.layout.toktv_activity_friends);

		progressDialog = new LoadingDialog(this);
        progressDialog.setOnCancelListener(new ProgressCancelListener(this));
		ImageView action_back = (ImageView) findViewById(R.id.toktv_actionbar_back);
		// MULTIPLY tints the back arrow with the action-bar foreground colour.
		action_back.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg), PorterDuff.Mode.MULTIPLY));
		action_back.setOnClickListener(new BackClickListener(this));
		searchField = (EditText) findViewById(R.id.search_field);
		searchField.addTextChangedListener(new SearchTextWatcher());
        searchField.setOnFocusChangeListener(new SearchFocusListener(this));

		ListView list = (ListView) findViewById(R.id.contacts_list);

		// If the XMPP connection isn't up, show the spinner while waiting for it.
		if (!XmppManager.getInstance().isConnected()) {
			progressDialog.show();
			// While shown, cancelling the dialog is handled by ProgressCancelListener.
			progressDialog.setCancelable(true);
		}

        adapter = new FriendsAdapter(FriendsActivity.this);
        adapter.setListener(new FriendsAdapterListener(this));
		list.setAdapter(adapter);
	}

	/**
	 * Asks before adding a jid; name fills the message's format placeholder.
	 */
	final void showAddSystemUserDialog(final String jid, String name) {
		AlertDialog.Builder adb = new AlertDialog.Builder(FriendsActivity.this);
		adb.setTitle(getString(R.string.toktv_dialog_add_system_user_title));
		adb.setMessage(String.format(getString(R.string.toktv_dialog_add_system_user_msg), name));
		adb.setPositiveButton(getString(android.R.string.yes), new AddSystemUserClickListener(this, jid));
		adb.setNegativeButton(android.R.string.no, new DismissClickListener(this));

        // Nothing is shown once the activity is finishing, and any failure from show is ignored.
        if (!FriendsActivity.this.isFinishing()) {
            try {
                adb.show();
            } catch (Throwable th) {}
        }
	}

    @Override
    protected void onResume() {
        super.onResume();

        if (isAborted()) {
            return;
        }

        // Paired with adapter.stop() in onPause.
        adapter.start();

        // Only the first resume starts a sync thread.
        if (!syncStarted) {
            syncStarted = true;
            // Runs on a plain thread, not the UI thread.
            new Thread(new SyncRunnable(FriendsActivity.this)).start();
        }
    }

	@Override
	protected void onPause() {
		super.onPause();

        if (isAborted()) {
            return;
        }
		
		adapter.stop();
	}

	@Override
	protected CallManager.CallListener createCallListener() {
		return new FriendsCallListener(this);
	}
	
	final void closeActivity() {
    	finish();		
    	overridePendingTransition(R.anim.toktv_activity_hold, R.anim.toktv_activity_exit_to_bottom);
	}

	@Override
	public void onBackPressed() {
		// Make sure that we dismiss the progress dialog.
		if (progressDialog.isShowing()) {
			// Dismiss can throw if the window is already gone; the error is ignored so closing
			// still happens.
			try {
				progressDialog.dismiss();
			} catch (Throwable th) {}
		}

		closeActivity();
	}

	final void inviteUser(final String jid) {
		try {
            // The shared dialog is shown only if it isn't already up, for example while the
            // connection spinner is still showing.
            if (!progressDialog.isShowing()) {
                try {
                    progressDialog.show();
                } catch (Throwable th) {}
            }

			// The dialog stays up here; in this method only the not-logged-in path below dismisses
			// it, and the outcome goes to InviteCallback.
			XmppManager.getInstance().addContact(jid, new InviteCallback(this, jid));
		} catch (XmppUserNotLoggedInException e) {
			Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
			try {
				progressDialog.dismiss();
			} catch (Throwable th) {}
			// Uses the application context from AppConfig; the message text is a literal, not a
			// string resource.
			Toast.makeText(AppConfig.appContext, "User not logged in", Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Builds a mailto URI with each recipient in angle brackets, separated by commas:
     * {"a@x","b@y"} gives mailto:<a@x>,<b@y>, and a null array gives just mailto:.
     */
    final void sendEmail(String[] to, String subject, String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("mailto:");

        if (to != null) {
            for (int i = 0; i < to.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append('<');
                sb.append(to[i]);
                sb.append('>');
            }
        }

        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(sb.toString()));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (content != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        // NEW_TASK starts the mail app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfex) {
            // With no email app installed, the failure is only logged.
            Log.e(LOG_TAG, "no email activity found", anfex);
        }
    }

	private class SearchTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Every keystroke re-filters the adapter with the field's full current text.
			String search = searchField.getText().toString();
			adapter.filter(search);
		}

	}
}
