package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

/**
 * A custom transaction listener with the standard home parameters and creating
 * a transaction in the view pager
 */
public class HomeSwipeBITransactionListener extends HomeBITransactionListener {

	public HomeSwipeBITransactionListener(int positionOfHomeInTabs) {
		super(positionOfHomeInTabs);
	}

	/**
	 * Final: for swipes inside home, both ends of the transaction are reported as "Home".
	 */
	@Override
	public final String getToView() {
		return "Home";
	}

}
