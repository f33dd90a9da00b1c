/*
 * Holds one flag saying whether the login video is enabled.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.landingvideo

class LandingVideoConfiguration(
    val loginVideoEnabled: Boolean
)
