/*
 * Builds a checked error from a response Command whose first data row holds an Integer code, a
 * String message, then any number of extra values, and exposes each of them.
 */
package com.dalnoren.mcclient.protocol.error;

import com.dalnoren.mcclient.protocol.Command;

import java.util.LinkedList;
import java.util.List;

public class GPResponseException extends GProtocolException {
    
    
    private int errorCode;
    private String msg;
    private List<?> parameters;
    
    public GPResponseException(Command commandResponse) {
        super("Response error [" + commandResponse.getData()[0][0] + "/" + commandResponse.getData()[0][1] + "]");
        Object[][] parsedData = commandResponse.getData();
        // The casts throw ClassCastException if row 0 does not start with an Integer and then a
        // String.
        errorCode = (Integer)parsedData[0][0];
        msg = (String)parsedData[0][1];
        List<Object> list = new LinkedList<Object>();
        // Index 2 onward are parameters: a row {7, "x", a, b} gives [a, b], and a two-element row
        // gives an empty list.
        for (int i = 2; i < parsedData[0].length; ++i) {
            list.add(parsedData[0][i]);
        }
        parameters = list;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<?> getParameters() {
        return parameters;
    }
}
