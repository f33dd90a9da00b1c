/*
 * Profile event named profile_amigos whose only property is the page language.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class OpenFriendsEvent(language: String?) : ProfileEvent("profile_amigos", language)
