/*
 * Like its parent, but the target view is also fixed to "Home", so both ends of the event name the
 * home view.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public class HomeSwipeBITransactionListener extends HomeBITransactionListener {

	public HomeSwipeBITransactionListener(int homePosition) {
		super(homePosition);
	}
	
	@Override
	public final String getToView() {
		return "Home";
	}

}
