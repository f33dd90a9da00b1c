/*
 * Shows the static authorization layout as the stack root in AuthorizationActivity. It sets up no
 * views and loads no data, so the screen is only that layout.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.os.Bundle
import android.view.View

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment

class AuthorizationFragment : RealMadridFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_authorization
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun loadData() {
    }

    companion object {

        fun newInstance() = AuthorizationFragment()
    }
}
