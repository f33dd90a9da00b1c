package com.dalnoren.mcclient.MyMadrid.profile;

import androidx.fragment.app.Fragment;

public class UserProfileBaseFragment extends Fragment {

	
	public interface UserSaveListener {
		void onUserSaved();
	}
	
	/**
	 * Null until setUserSaveListener is called, so subclasses must check before notifying.
	 */
	protected UserSaveListener userSaveListener;

	public void setUserSaveListener(UserSaveListener listener) {
		userSaveListener = listener;
	}
}
