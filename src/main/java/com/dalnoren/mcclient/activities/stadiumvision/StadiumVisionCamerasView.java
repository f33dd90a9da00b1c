/*
 * Shows a scrollable list of stadium video channels and static cameras and reports taps to a
 * StadiumVisionCameraListener. The constructor inflates a ScrollView that wraps a LinearLayout.
 * Each call to update rebuilds that list from the arrays held by StadiumVisionHandler and marks
 * the current selection of each kind. Row sizes are given in dp and converted to pixels by
 * getPxSize. The listener is read only when a row is tapped, so setListener can be called before
 * or after update.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import com.dalnoren.mcclient.MyMadrid.virtualticket.svm.StadiumVisionUtils;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cisco.svm.channel.SVMChannel;
import com.dalnoren.mcclient.MyMadrid.R;

public class StadiumVisionCamerasView extends RelativeLayout{
	
	LayoutInflater inflater;	
	ScrollView root;
	
	LinearLayout list;
	StadiumVisionCameraListener listener = null;
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public StadiumVisionCamerasView(Context context, AttributeSet attrs) {
		super(context, attrs);
				
		inflater = LayoutInflater.from(context);
		
		// Inflated without a parent, so the layout root's size attributes are dropped; update sets
		// the real height.
		root = (ScrollView)inflater.inflate(R.layout.view_stadium_vision_cameras, null);
		addView(root);
		
		// setOverScrollMode exists only from API level 9, hence the version check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			root.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		list = (LinearLayout)root.findViewById(R.id.list);
	}
	
	public void update(SVMChannel selected, StaticCamera staticSelected){

		// Clearing first lets update be called repeatedly without duplicating rows.
		list.removeAllViews();
		
		//Show stadium channels and static cameras
		SVMChannel[] cams = StadiumVisionHandler.getVideoChannels();
		StaticCamera[] scams = StadiumVisionHandler.getStaticVideoChannels();
		
		// If both arrays are null or empty, the error dialog in the else branch is shown instead.
		if((cams != null && cams.length > 0)||(scams != null && scams.length > 0)){			
			int count = 0;	
			
			if(cams != null){
				count += cams.length;
			}
			
			if(scams != null){
				count += scams.length;
			}
			
			// The visible height is capped at three rows: 5 cameras give 3 * 50 + 16 = 166 dp, and
			// 2 cameras give 116 dp.
			int size = count > 3 ? 3 : count;
			root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, StadiumVisionCamerasView.getPxSize(getContext(), size * 50 + 16)));
			
			if(cams != null){
				for(int i = 0; i < cams.length; i++){

					final SVMChannel ch = cams[i];

					if(ch != null){	
						View v = inflater.inflate(R.layout.item_stadium_vision_camera, null);
						v.setLayoutParams(new LinearLayout.LayoutParams(StadiumVisionCamerasView.getPxSize(getContext(), 190), StadiumVisionCamerasView.getPxSize(getContext(), 50)));
						
						final int j = i;
						
						TextView tv = (TextView)v.findViewById(R.id.title);
						// Numbering is 1-based and restarts for each array, so static cameras are
						// also numbered from 1.
						tv.setText(String.valueOf(i+1));
						
						TextView tv1 = (TextView)v.findViewById(R.id.name);
						tv1.setText(ch.name);
						
						TextView tv2 = (TextView)v.findViewById(R.id.type);
						tv2.setText(getContext().getString(R.string.svm_stadium_camera));
						
						ImageView iv = (ImageView)v.findViewById(R.id.camera);	
						
						// Selection is matched by name; the selected row gets no click listener,
						// so tapping it does nothing.
						if(selected != null && ch.name.equals(selected.name)){
							iv.setImageResource(R.drawable.svm_camera_icon);
						}else{
							iv.setImageResource(R.drawable.svm_camera_unselected_icon);
							
							v.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(listener != null){
										// Passes the same 1-based number shown in the row's title.
										listener.onCameraSelected(ch, j + 1);
									}
								}
							});
						}
						
						// Inserting at index 0 reverses the order, so the first stadium channel
						// ends up at the bottom.
						list.addView(v, 0);
						
					}
				}
			}
			
			if(scams != null){
				for(int i = 0; i < scams.length; i++){
					
					final StaticCamera sc = scams[i];

					if(sc != null){	
						View v = inflater.inflate(R.layout.item_stadium_vision_camera, null);
						v.setLayoutParams(new LinearLayout.LayoutParams(StadiumVisionCamerasView.getPxSize(getContext(), 190), StadiumVisionCamerasView.getPxSize(getContext(), 50)));
						
						final int j = i;
						
						TextView tv = (TextView)v.findViewById(R.id.title);
						tv.setText(String.valueOf(i+1));
						
						TextView tv1 = (TextView)v.findViewById(R.id.name);
						if(sc != null){
							tv1.setText(sc.name);
						}
						
						TextView tv2 = (TextView)v.findViewById(R.id.type);
						tv2.setText(getContext().getString(R.string.svm_static_camera));
						
						ImageView iv = (ImageView)v.findViewById(R.id.camera);	
						
						// Static cameras are matched against staticSelected by name, as stadium
						// channels are above.
						if(staticSelected != null && sc.name.equals(staticSelected.name)){
							iv.setImageResource(R.drawable.svm_goprocam_icon_on);
						}else{
							iv.setImageResource(R.drawable.svm_goprocam_icon_off);
							
							v.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(listener != null){
										listener.onCameraSelected(sc, j + 1);
									}
								}
							});
						}
						
						list.addView(v, 0);
						
					}
				}
			}
			
			// Posted so the scroll runs after layout, bringing the bottom rows, which start with
			// the first stadium channel, into view.
			root.post(new Runnable() {
				   public void run() {
				       root.fullScroll(ScrollView.FOCUS_DOWN);
				   }
				});
			
		// Show the "No channels" dialog when no channels are available.
		}else{
			StadiumVisionUtils.showErrorDialog(getContext(), getContext().getString(R.string.no_channels_error));
		}
	}
	
	public static int getPxSize(Context ctx, float dpi) {
		// Converts dp to pixels using the screen density and truncates the result: 50 dp at
		// density 2.0 gives 100 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, ctx.getResources().getDisplayMetrics());
	}
	
	public void setListener(StadiumVisionCameraListener listener){
		// A null listener makes row taps do nothing.
		this.listener = listener;
	}

}
