/*
 * Holds the size limit in kilobytes that is passed to downScale; DEFAULT uses 512.
 */
package com.dalnoren.mcclient.MyMadrid.utils.photohelper

data class ImageProviderOptions(
    val maxImageSizeInKb : Int
){
    companion object{
        val DEFAULT = ImageProviderOptions(MAX_SIZE_IN_KB)
        // default max image size
        private const val MAX_SIZE_IN_KB = 512
    }
}
