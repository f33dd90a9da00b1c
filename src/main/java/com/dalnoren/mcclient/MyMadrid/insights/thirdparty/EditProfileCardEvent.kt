/*
 * ProfileEvent named PROFILE_CARD with the given language, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class EditProfileCardEvent(language: String?) : ProfileEvent(
    CustomEventNames.PROFILE_CARD,
    language
)
