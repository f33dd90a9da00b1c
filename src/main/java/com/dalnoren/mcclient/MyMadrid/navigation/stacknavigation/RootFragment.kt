package com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation

import androidx.fragment.app.Fragment

/**
 * The first fragment of one navigation stack, with the id of that stack.
 */
class RootFragment(val stackId: String, val fragment: Fragment)
