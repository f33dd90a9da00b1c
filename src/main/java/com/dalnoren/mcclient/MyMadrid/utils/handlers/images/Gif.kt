package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * A loaded animated GIF, free of the image library's types.
 */
interface Gif

class GlideGif(val gifDrawable: GifDrawable) : Gif
