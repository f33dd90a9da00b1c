/*
 * Contract for components that take an application context and register or unregister handler
 * elements.
 */
package com.dalnoren.mcclient.adapters;

import android.content.Context;

public interface DataControllerI {

	public void setApplicationContext(Context ctx);

	public void addHandler(HandlerElement handler);

	public void removeHandler(HandlerElement handler);

}
