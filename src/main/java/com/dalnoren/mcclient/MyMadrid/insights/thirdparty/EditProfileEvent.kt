/*
 * ProfileEvent named PROFILE_EDIT with the given language, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class EditProfileEvent(language: String?) : ProfileEvent(
    CustomEventNames.PROFILE_EDIT,
    language
)
