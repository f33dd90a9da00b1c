/*
 * Application-aware view model base that requires subclasses to implement a load entry point.
 */
package com.dalnoren.mcclient.MyMadrid.presentation

import android.app.Application

abstract class BaseLoaderAndroidViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    abstract fun load()
}
