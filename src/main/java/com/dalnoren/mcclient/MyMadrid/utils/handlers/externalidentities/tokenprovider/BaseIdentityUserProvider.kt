/*
 * Abstract base for IdentityUserProvider implementations that keeps the context and the possibly
 * null social user for subclasses to read.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.social.SocialUser

abstract class BaseIdentityUserProvider(protected val context: Context,
                                        protected val user: SocialUser?): IdentityUserProvider
