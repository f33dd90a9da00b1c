/*
 * Callbacks by which a hosted fragment reports its creation and asks its container to finish.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import androidx.fragment.app.Fragment

interface FragmentContainer {
    fun onFragmentCreated(fragment: Fragment)
    fun onFragmentRequestedToFinish()
}
