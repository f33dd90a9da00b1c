/*
 * Maps the integer printing codes 0 to 3 to named constants and back; valueOf(int) returns null
 * for any other code, such as 4 or -1.
 */
package com.dalnoren.mcclient.adapters.merchandise;

public enum PrintingType 
{
    NOT_SUPPORTED(0),
    NAME_NUMBER(1),
    NUMBER(2),
    NAME_NUMBER_ONLY_PREDEFINED_VALUES(3);
    
    private int code;
    
    PrintingType(int code)
    {
        this.code = code;
    }
    
    public int getCode()
    {
        return code;
    }
    /**
     * Overloads the generated valueOf(String); the chained conditionals test codes 0 to 3 in turn.
     */
    public static PrintingType valueOf(int code)
    {
    	return code == 0 ? NOT_SUPPORTED:
			code == 1 ? NAME_NUMBER:
			code == 2 ? NUMBER:
			code == 3 ? NAME_NUMBER_ONLY_PREDEFINED_VALUES:
			null;
    }
}
