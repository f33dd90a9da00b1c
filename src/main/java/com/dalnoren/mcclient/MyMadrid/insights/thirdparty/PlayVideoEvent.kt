/*
 * Video play event with name, type and URL; IDMenu is added only for a non-null menuId.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class PlayVideoEvent(name: String?, type: String?, url: String?, menuId: String? = null) : CustomEvent("play_video", mapOf(
    "videoNom" to name,
    "videoType" to type,
    "videoUrl" to url
) + (menuId?.let{ mapOf("IDMenu" to it) } ?: emptyMap()))
