package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide AppModule
 */
@GlideModule
class GlideAppModule: AppGlideModule()
