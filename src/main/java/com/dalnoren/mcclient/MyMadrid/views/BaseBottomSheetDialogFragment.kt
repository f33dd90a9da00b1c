/*
 * Base for bottom sheet dialogs: it applies BottomSheetDialogTheme and inflates the layout that a
 * subclass names.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalnoren.mcclient.MyMadrid.R

abstract class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

    override fun getTheme() = R.style.BottomSheetDialogTheme

    abstract fun getLayoutId(): Int

    /**
     * This is final, so subclasses only supply getLayoutId. attachToRoot is false because the
     * fragment attaches the returned view itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }
}
