/*
 * ProfileEvent named PROFILE_PHOTO with the given language, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class EditProfilePhotoEvent(language: String?) : ProfileEvent(
    CustomEventNames.PROFILE_PHOTO,
    language
)
