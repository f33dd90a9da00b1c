/*
 * Holds the single shared key under which the news load state is stored and read.
 */
@file:JvmName("NewsViewModelKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.news

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

internal val newsDataStateKey = ViewModelDataStateKey.Simple("getNews")
