package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.view.View
import androidx.annotation.LayoutRes

interface MadridistasSignUpFormViewI {

    /**
     * Read by the base view's init, before the implementing class is initialized.
     */
    @get:LayoutRes
    val formContentLayoutIdRes: Int

    @get:LayoutRes
    val formResumeLayoutIdRes: Int

    val formTitle: String
    val formSubTitle: String

    /**
     * Will be called to retrieve form content current validity.
     *
     * @param updateErrors Indicates whether content error feedback should be updated
     *
     * @return Whether the form currently has validly completed fields.
     */
    fun isFormValid(updateErrors: Boolean): Boolean
    /**
     * Called after construction with the group holding the inflated layout.
     */
    fun onContentViewCreated(v: View)
    fun onResumeViewCreated(v: View)
}
