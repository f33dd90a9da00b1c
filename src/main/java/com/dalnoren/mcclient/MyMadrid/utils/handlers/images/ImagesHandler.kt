package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

/**
 * Object that says which implementation of [ImagesProvider] the app is using.
 * If this is changed, more changes may be needed affecting the whole project
 */
object ImagesHandler : ImagesProvider by GlideImagesHandler()
