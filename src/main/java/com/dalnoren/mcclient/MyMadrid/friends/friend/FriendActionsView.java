package com.dalnoren.mcclient.MyMadrid.friends.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.friends.publicprofile.AccountViewActionsHandler;

import kotlin.Unit;

/**
 * Actions on a friend: removing the friendship, after the confirmation the public profile asks
 * for. Once the friendship is gone the section hides itself.
 */
public class FriendActionsView extends FriendView {

	private final Button delete;
	private AccountViewActionsHandler actionsHandler;

	public FriendActionsView(Context context, AttributeSet attr) {
		super(context, attr);
		delete = new Button(context);
		delete.setText(R.string.FriendDetailsDelete);
		addView(delete);
	}

	public void init(FriendExtended friend) {
		actionsHandler = new AccountViewActionsHandler((FragmentActivity) getContext(),
				(deleted, deletedFriend) -> {
					if (deleted) {
						setVisibility(GONE);
					}
					return Unit.INSTANCE;
				},
				added -> Unit.INSTANCE);
		delete.setOnClickListener(v -> actionsHandler.onDelete(friend));
	}

	@Override
	public void cancelRequests() {
		if (actionsHandler != null) {
			actionsHandler.cancel();
		}
		super.cancelRequests();
	}
}
