/*
 * Sealed root of the rows the cameras adapter can show.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

sealed class CamerasAdapterItem
