/*
 * Splits a navigation key into a navigation id and an optional JSON parameter map. When the key
 * contains "?Parameters=", the text after its last occurrence is parsed as a JSON object:
 * "Home?Parameters={"id":5}" gives id "Home" and parameters {id=5}.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLink {

    public static final String PARAMETERS = "?Parameters=";
    private String navigationId;
    private Map<String, Object> mParams;

    public DeepLink(String key) throws JSONException{

        if(hasParameters(key)){
            // Invalid JSON makes JSONObject throw, so the constructor fails with JSONException
            // instead of building a link.
            String value = key.substring(key.lastIndexOf(PARAMETERS)).replace(PARAMETERS, "" );
            JSONObject parameters = new JSONObject(value);
            Iterator<String> iterator = parameters.keys();
            mParams = new HashMap<>();

            while(iterator.hasNext()){
                String k = iterator.next();
                mParams.put(k, parameters.get(k));
            }

            navigationId = key.substring(0, key.lastIndexOf(PARAMETERS));
        }
        else{
            navigationId = key;
        }
    }

    public String getNavigationId() {
        return navigationId;
    }

    public Map<String, Object> getParameters(){
        return mParams;
    }

    private boolean hasParameters(String string){
        return string.contains("?Parameters=");
    }

    /**
     * Without the marker, mParams stays null and getParameters returns null, so callers should
     * check this first.
     */
    public boolean hasParameters(){
        return mParams != null;
    }
}
