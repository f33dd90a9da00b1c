/*
 * Chat screen for one contact that shows messages from a loader and a call button whose state
 * follows call events. Each loader result goes to onCursorLoaded, which marks the contact's
 * messages read and swaps the cursor into the adapter. The first load scrolls to the newest row;
 * later loads keep the row that was at the top. CallEventListener refreshes the button when the
 * call starts or people join or leave, and closes the screen with the exit animation when the call
 * ends.
 */
package tv.tok.chat;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.CallManager;
import tv.tok.CallType;
import tv.tok.R;
import tv.tok.xmpp.Jid;

public class ChatActivity extends BaseActivity2 implements LoaderManager.LoaderCallbacks {	
	private CursorAdapter adapter;
	private ListView messageList;
	private SwipeRefreshLayout refreshLayout;
	private ImageView callButton;

	/**
	 * False until the first cursor arrives; it decides between scrolling to the end and keeping
	 * the position.
	 */
	private boolean initialLoadDone;
	/**
	 * Passed with the contact to createMessagesLoader each time a loader is created.
	 */
	private int limit;
	private Jid contact;
	/**
	 * When this is null, updateCallButton hides the call button in every call state.
	 */
	private Intent callIntent;
	
    @Override
    public void onLoadFinished(Loader l, Object cursor) {
    	// LoaderCallbacks is used raw here, so the result arrives as Object and is cast to the
    	// Cursor the loader produces.
    	onCursorLoaded(l, (Cursor)cursor);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);

        finish();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
		
    @Override
    public void onBackPressed() {
    	closeWithTransition();
    }	
    
    /**
     * Only call start, join, leave and end change this screen; invite, decline, unavailable,
     * connecting and failure events are ignored.
     */
    private class CallEventListener extends CallManager.CallListener {
		@Override
		public void onCallEnded(boolean wasMissed) {
			// if the call is over, we'll get closed.
			closeWithTransition();
		}

		@Override
		public void onUserInvited(Jid contact) {			
		}

		@Override
		public void onUserJoined(Jid contact) {
			updateCallButton();
		}
	
		@Override
		public void onUserLeft(Jid contact) {
			updateCallButton();
		}

		@Override
		public void onUserDeclined(Jid contact) {				
		}

		@Override
		public void onUserUnavailable(Jid contact) {				
		}

		@Override
		public void onCallStarted() {
			updateCallButton();
		}

		@Override
		public void onCallConnecting() {
			
		}

		@Override
		public void onCallFailed() {
			
		}
    }    
    
    @Override
	protected CallManager.CallListener createCallListener() {
		return new CallEventListener();
	}
    
    /**
     * Picks one of three states: hidden (no call intent, or on a call where adding isn't allowed),
     * add-to-call, or start-call.
     */
    private void updateCallButton() {
		if (callIntent == null) {
			callButton.setImageResource(0);
			callButton.setVisibility(View.GONE);			
		} else if (AppConfig.currentCall.isActive()) {
			// we're on a call. determine, if this user is part of the current call.
			List<Jid> callContacts = AppConfig.currentCall.getParticipants();
		    
			// Example: the user owns the call, the participants are [A, B] and the contact is not
			// among them; 2 < 3, so add-to-call shows. With three participants, or as an invitee,
			// the button hides.
			if (CallType.OWNER.equals(AppConfig.currentCall.getType())
		    		&& !callContacts.contains(contact)
		    		&& callContacts.size() < 3) {
		    	// we're the owner, but this contact is not part of the call yet.
		    	callButton.setImageResource(R.drawable.toktv_chat_addtocall);
		    	callButton.setVisibility(View.VISIBLE);
		    } else {
		    	callButton.setImageResource(0);
		        callButton.setVisibility(View.GONE);	
		    }
		} else {
			// not on a call
			callButton.setImageResource(R.drawable.toktv_chat_call);
	    	callButton.setVisibility(View.VISIBLE);
		}	
    }
    
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return ChatManager.createMessagesLoader(this, contact, limit);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Releases the adapter's cursor when the loader resets, so the list no longer reads from
		// it.
		adapter.swapCursor(null);
	}
	
	public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
		// Runs on every load, including pull-to-refresh reloads.
		ChatManager.markMessagesRead(this, contact);

		refreshLayout.setRefreshing(false);

		// Count and first visible row are read before the swap so the change can be measured.
		int prevCount = messageList.getCount();
		int top = messageList.getFirstVisiblePosition();

		adapter.swapCursor(cursor);
		
		int newCount = messageList.getCount();
		
		if (!initialLoadDone) {
			initialLoadDone = true;
					
			// default selection at the end of list.
			if (newCount > 0) {
				messageList.setSelection(messageList.getCount() - 1);
			}
		} else {
			// Example: 20 rows with row 0 at the top, and the reload gives 30. newItems is 10 and
			// newTops is 10, so a message that was at the top stays there when the new rows are
			// added above it.
			int newItems = newCount - prevCount;
			int newTops = top + newItems;

			// A position out of range, such as a negative one after rows were removed, leaves the
			// list wherever the swap put it.
			if (newTops >= 0 && newTops < newCount) {
				// don't lose your position.
				messageList.setSelection(newTops);
			}
		}
	}
		
    /**
     * Used by back press and by call end; setting the transition right after finish() makes this
     * close use the slide-to-bottom animation.
     */
    final void closeWithTransition() {    	
    	finish();		
    	overridePendingTransition(R.anim.toktv_activity_hold, R.anim.toktv_activity_exit_to_bottom);
    }
}
