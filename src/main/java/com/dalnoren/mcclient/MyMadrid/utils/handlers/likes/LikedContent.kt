/*
 * Pairs a content id with its like count, compared by value.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.likes

data class LikedContent(val idContent: String, val likeCount: Int)
