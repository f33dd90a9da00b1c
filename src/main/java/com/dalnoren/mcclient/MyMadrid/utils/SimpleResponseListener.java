/*
 * Generic callback interface with one method that receives a typed response object.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

public interface SimpleResponseListener<T> {
    void onResponse(T response);
}
