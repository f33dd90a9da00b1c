/*
 * Factory named like the class that builds an anonymous SpinnerGenericAdapter whose descriptions
 * come from the nameSelector lambda, so callers need no subclass.
 */
@file:JvmName("SpinnerGenericAdapterKt")

package com.dalnoren.mcclient.MyMadrid.utils

import android.content.Context

fun <T> SpinnerGenericAdapter(context: Context, objects: List<T>, nameSelector: (T) -> String?): SpinnerGenericAdapter<T> =

        object : SpinnerGenericAdapter<T>(context, objects) {
            override fun getDescription(item: T): String? {
                return nameSelector(item)
            }
        }
