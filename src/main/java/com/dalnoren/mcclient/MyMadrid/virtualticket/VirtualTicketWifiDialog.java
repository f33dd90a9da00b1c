/*
 * Dialog shown when the stadium option is chosen off the configured Wi-Fi network; it shows that
 * network's SSID. "Settings" opens the system Wi-Fi settings and leaves the dialog open, so the
 * host fragment's onResume can check the network again. "No thanks" navigates to the match area in
 * stadium mode with "svm" false, calls the finish listener and dismisses. The match travels in the
 * arguments; the listener is set separately after creation.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

public class VirtualTicketWifiDialog extends RealMadridDialogContainerView {
	
	CompetitionMatch match;
	
	private onFinishListener mOnFinishListener; 
	
	public interface onFinishListener {
		public void onFinish();
	}
	
	public static VirtualTicketWifiDialog getInstance(CompetitionMatch match) {
		VirtualTicketWifiDialog dialog = new VirtualTicketWifiDialog();
		Bundle b = new Bundle();
		b.putSerializable("match", match);
		dialog.setArguments(b);
		return dialog;
	}
	
	public void setFinishListener(onFinishListener listener) {
    	mOnFinishListener = listener;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceStateBundle) {

    super.onCreate(savedInstanceStateBundle);
    match = (CompetitionMatch) getArguments().getSerializable("match");
    
  }
	
	@Override
	public int getDataContainer() {
		return R.layout.virtual_ticket_wifi_dialog;
	}

	@Override
	public void onDataViewCreated(View v) {
		
		((TextView)v.findViewById(R.id.wifi)).setText(Utils.getResource(getActivity(), "Wifi"));
		((TextView)v.findViewById(R.id.text)).setText(Utils.getResource(getActivity(), "WifiDescriptionNetwork"));
		((TextView)v.findViewById(R.id.ssid)).setText(AppConfigurationHandler.getInstance().getSSID());
		setGenericButtons(Utils.getResource(getActivity(), "Settings"), Utils.getResource(getActivity(), "NoThanks"), R.color.rm_blue, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is not dismissed here; the host sees it still visible when it
				// resumes.
				VirtualTicketWifiDialog.this.getActivity().startActivity(new Intent(
						Settings.ACTION_WIFI_SETTINGS));
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Bundle b = new Bundle();
				b.putBoolean("matchDay", true);
				b.putSerializable("match", match);
				b.putInt("where", 1);
				// False here, while the host's direct stadium path passes true once the SSID
				// matched.
				b.putBoolean("svm", false);
				NavigationHandler.navigateTo(getActivity(), "MATCHAREA", b);
				
				// The host is told to finish before this dialog dismisses itself.
				if(mOnFinishListener!=null) {
					mOnFinishListener.onFinish();
				}
				
				VirtualTicketWifiDialog.this.dismiss();
			}
		});
	}
	@Override
	protected void sendCloseEvent() {
		
	}

}
