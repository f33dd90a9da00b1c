/*
 * Background task that hands one prebuilt report and its type to the shared statistics manager's
 * public send, so a failed advertising report gets queued there for retry.
 */
package com.dalnoren.mcclient.statistics;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class SendMyClubStatistics extends BaseAsyncTask<Void, Void, Void> {

	private int reportType = -1;
	private String data = null;

	/**
	 * The send result is ignored; the task always returns null.
	 */
	@Override
	protected Void doInBackground2(Void... params) {
		MyClubStatisticsManager statsMgr = MyClubStatisticsManager.getInstance();

		statsMgr.sendStatistics(data, reportType);

		return null;
	}

	public SendMyClubStatistics(int reportType, String data) {
		this.reportType = reportType;
		this.data = data;
	}

	public SendMyClubStatistics(CommonAbstractActivity context, int reportType, String data) {
		super(context);
		this.reportType = reportType;
		this.data = data;
	}

}
