/*
 * Wraps one ActionI call with fixed arguments as a TimerTask, so it can be scheduled, for example
 * on the shared timer below.
 */
package com.dalnoren.mcclient.protocol;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that performs an action
 */
public class ActionTimerTask extends TimerTask {
    
    private int actionCode;
    private ActionI action;
    private Object[] baseParameters;    
    private Object[] dynamicParameters;    
    
    /**
     * One Timer, and so one background thread, shared by every task scheduled on it.
     */
    public static final Timer timer = new Timer();
    

    public ActionTimerTask(ActionI action, int actionCode, Object[] baseParameters, Object[] dynamicParameters) {
        this.action = action;
        this.actionCode = actionCode;
        this.baseParameters = baseParameters;
        this.dynamicParameters = dynamicParameters;
    }
    
    
    public void run() {
        // Throwables are swallowed here because an exception escaping a TimerTask ends the Timer's
        // thread, and no further tasks on it would run.
        try {
            action.perform(actionCode, baseParameters, dynamicParameters);
        }
        catch (Throwable t) {
            
        }
    }

}
