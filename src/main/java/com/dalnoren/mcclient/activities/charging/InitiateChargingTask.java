/*
 * Sends a charging command through ChargingController off the UI thread and shows an error dialog
 * when the returned code is not -1. When a functional name is given, the overload that takes it is
 * called; otherwise the one without it is called.
 */
package com.dalnoren.mcclient.activities.charging;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class InitiateChargingTask extends BaseAsyncTask<Object, Void, Integer> {

	/**
	 * Stays null with the two-argument constructor, which selects the send_cmd_chargingCharge
	 * overload without a name.
	 */
	private String functionalName;
	
	private int operationCode;
	
	public InitiateChargingTask (CommonAbstractActivity activity, int operationCode) {
		super(activity);
		this.operationCode=operationCode;
	}
	
	public InitiateChargingTask (CommonAbstractActivity activity, int operationCode, String functionalName) {
		this(activity, operationCode);
		this.functionalName = functionalName;
	}
	
    /* (non-Javadoc)
     * @see com.dalnoren.mcclient.util.BaseAsyncTask#getProgressResource()
     */
    protected int getProgressResource() {
	    return R.string.c_load_data_progress_title;
    }

	@Override
	protected Integer doInBackground2(Object... params) throws Exception{
		int result;
		if (this.functionalName == null) {
			result = ChargingController.getInstance().send_cmd_chargingCharge(params, this.operationCode);
		} else {
			result = ChargingController.getInstance().send_cmd_chargingCharge(params, this.operationCode, this.functionalName);
		}
		
		return result;
	}

	@Override
    protected void onPostExecute2(Integer result){
		// Any code but -1 counts as failure: a result of 3 shows the charging_init_error text
		// followed by " Error : 3".
		if(result!=-1)
			activity.myShowDialog(activity.createErrorDialog(activity.getResources().getString(R.string.charging_init_error)+" Error : "+result));
	}

}
