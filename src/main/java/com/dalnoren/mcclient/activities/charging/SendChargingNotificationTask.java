/*
 * Reports a charging transaction's status through ChargingController off the UI thread and shows
 * an error dialog with the code when the result is not -1.
 */
package com.dalnoren.mcclient.activities.charging;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class SendChargingNotificationTask extends BaseAsyncTask<Object, Void, Integer> {

	public SendChargingNotificationTask (CommonAbstractActivity activity) {
		super(activity);
	}
	
	@Override
	protected Integer doInBackground2(Object... params) throws Exception{
		// params must hold, in this order, the charging type, status, order id and purchase token;
		// fewer elements or other types throw here.
		String chargingType = (String) params[0];
		ChargingController.ChargingTransactionStatus status = (ChargingController.ChargingTransactionStatus) params[1];
		String orderId = (String) params[2];
		String purchaseToken = (String) params[3];
		int result = ChargingController.getInstance().send_cmd_ChargingStatus(chargingType, status, orderId, purchaseToken);
		return result;
	}

	@Override
    protected void onPostExecute2(Integer result){
		if(result!=-1)
			activity.myShowDialog(activity.createErrorDialog(activity.getString(R.string.charging_status_error)+" Error : "+result));
	}

}
