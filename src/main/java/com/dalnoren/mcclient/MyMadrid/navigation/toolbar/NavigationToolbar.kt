package com.dalnoren.mcclient.MyMadrid.navigation.toolbar

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.ViewTitleOwner

/**
 * Represents behavior necessary for Toolbar to be navigation - compatible
 */
interface NavigationToolbar : ViewTitleOwner, NavigationIconOwner
