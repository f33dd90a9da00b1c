package com.dalnoren.mcclient.activities.wallpaper;

import android.os.Message;
import android.support.v4.app.Fragment;

/**
 * Base of the wallpaper fragments: the activity holding one passes on the data messages of its
 * controllers through handleDataMessage.
 */
public abstract class BaseFragment extends Fragment {

	public abstract void handleDataMessage(Message message);

}
