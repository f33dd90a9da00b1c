/*
 * Abstract base for view models that need no Application reference at all.
 */
package com.dalnoren.mcclient.MyMadrid.presentation

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
