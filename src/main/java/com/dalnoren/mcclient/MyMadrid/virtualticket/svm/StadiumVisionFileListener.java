/*
 * Callback that StadiumVisionHandler fires, without arguments, after storing each received file.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.svm;

public interface StadiumVisionFileListener {

    public void onFileUpdated();

}
