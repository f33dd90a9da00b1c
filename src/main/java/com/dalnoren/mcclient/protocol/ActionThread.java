/*
 * Runs one ActionI call with fixed arguments on a separate thread; the action code and both
 * parameter arrays are held from construction until run passes them on.
 */
package com.dalnoren.mcclient.protocol;

import android.util.Log;

/**
 * Performs an action on its own thread
 */
public class ActionThread extends Thread {
    
    private int actionCode;
    private Object[] baseParameters;
    private Object[] dynamicParameters;
    private ActionI actionInstance;        
  
    
    public ActionThread(ActionI actionInstance, int actionCode, Object[] baseParameters, Object[] dynamicParameters, String info) {
        this.actionInstance = actionInstance;
        this.actionCode = actionCode;
        this.baseParameters = baseParameters;
        this.dynamicParameters = dynamicParameters;
        if (info != null && info.length()==0) {
        }
        
    }
    
    public void run() {
        // Any Throwable from the action is logged and does not reach the thread's
        // uncaught-exception handler.
        try {
                actionInstance.perform(actionCode, baseParameters, dynamicParameters);
            } catch (Throwable t){
                Log.e("ActionThread", "Error programming", t);
            }
    }
}
