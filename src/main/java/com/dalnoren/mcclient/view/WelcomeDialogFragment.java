/*
 * Shows the welcome pages as a full-screen dialog. onCreateView inflates the layout, fills a
 * ViewPager from a WelcomePagesAdapter built on this fragment's child fragment manager and binds a
 * CirclePageIndicator to that pager. onStart then stretches the dialog window to match its parent.
 * The activity given to the second constructor is read only by getCommonAbstractActivity.
 */
package com.dalnoren.mcclient.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.home.WelcomePagesAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class WelcomeDialogFragment extends DialogFragment {

	private CommonAbstractActivity activity;

	public WelcomeDialogFragment() {
		super();
	}

	public WelcomeDialogFragment(CommonAbstractActivity activity) {
		super();
		this.activity = activity;

	}

	/** The system calls this only when creating the layout in a dialog. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with no parent, so the root's own layout parameters are not applied; the window
		// size is set in onStart instead.
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.welcome_dialog_fragment, null);

		// request a window without the title
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.welcome_pager);
		// The child fragment manager ties the pages the adapter manages to this dialog fragment
		// rather than to the activity.
		viewPager.setAdapter(new WelcomePagesAdapter(this.getChildFragmentManager()));
		
        //Bind the title indicator to the adapter
        CirclePageIndicator titleIndicator = (CirclePageIndicator)rootView.findViewById(R.id.indicator);
        titleIndicator.setViewPager(viewPager);
        
		return rootView;
	}

	@Override
	public void dismiss() {
		// Closes the underlying Dialog directly instead of going through DialogFragment's own
		// dismissal.
		getDialog().dismiss();
	}

	public CommonAbstractActivity getCommonAbstractActivity() {
		// Falls back to the hosting activity, cast, when the no-argument constructor was used, as
		// when the system recreates the fragment.
		return this.activity != null ? this.activity : (CommonAbstractActivity) getActivity();
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// getDialog() is null when the fragment is not shown as a dialog, and then the resize is
		// skipped.
		if (dialog != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setLayout(width, height);
		}
	}
}
