package com.dalnoren.mcclient.protocol;

/**
 * ActionThread and ActionTimerTask both ignore the boolean that perform returns.
 */
public interface ActionI {
    /**
     * Do the action
     * @param actionCode The action code
     * @param baseParameters The base parameters
     * @param dynamicParameters Dynamic parameters
     */
    public boolean perform(int actionCode, Object[] baseParameters, Object[] dynamicParameters);
    
}
