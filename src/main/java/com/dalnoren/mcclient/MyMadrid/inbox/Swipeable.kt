package com.dalnoren.mcclient.MyMadrid.inbox

/**
 * Interface used to know when a View can be swipeable or not.
 * */
interface Swipeable
