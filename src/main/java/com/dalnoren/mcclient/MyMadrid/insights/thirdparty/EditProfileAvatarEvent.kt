/*
 * ProfileEvent named PROFILE_AVATAR with the given language, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class EditProfileAvatarEvent(language: String?) : ProfileEvent(
    CustomEventNames.PROFILE_AVATAR,
    language
)
