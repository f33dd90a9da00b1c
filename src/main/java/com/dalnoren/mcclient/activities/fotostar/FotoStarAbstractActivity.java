/*
 * Base class for the FotoStar screens. It supplies the fixed section name, returns no controllers,
 * ignores data messages by default and leaves the content and the navigation path to subclasses.
 * It also frees the composed bitmap that the camera screen stores in the session variables under
 * COMPOSED_IMAGE_SESSION_VAR.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarController;

public abstract class FotoStarAbstractActivity extends CommonAbstractActivity {

	public static final String COMPOSED_IMAGE_SESSION_VAR = "composedImage";
	
	/**
	 * Each subclass reads the same singleton controller, so data fetched on one screen can be read
	 * by the next.
	 */
	protected FotoStarController controller = FotoStarController.getInstance();
	
	@Override
	protected String getSectionName() {
		return FixedNavigationSection.fotostar.toString();
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}
	
	@Override
	protected void handleDataMessage(Message message) {
		// by default the fotostar acitivities will not receive/handle any message
	}
	
	@Override
	protected abstract View generateConcreteContent();
	
	@Override
	protected abstract String getNavigationPath();
	
	
	protected void cleanComposedImage() {
		// The bitmap is taken out of the session map before it is recycled, which frees its pixel
		// memory; if nothing is stored under the key, remove yields null and nothing is recycled.
		Bitmap image = (Bitmap) getSessionVariables().remove(COMPOSED_IMAGE_SESSION_VAR);
		if (image != null) {
			image.recycle();
			getSessionVariables().remove(COMPOSED_IMAGE_SESSION_VAR);
		}
	}
}
