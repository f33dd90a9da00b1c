/*
 * Common abstract parent for view models that receive the Application object.
 */
package com.dalnoren.mcclient.MyMadrid.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application)
