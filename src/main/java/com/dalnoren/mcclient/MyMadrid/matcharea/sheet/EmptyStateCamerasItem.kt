/*
 * Stateless singleton row that the cameras adapter renders as an empty-state message.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

object EmptyStateCamerasItem : CamerasAdapterItem()
