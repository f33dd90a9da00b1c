/*
 * Limits annotated Ints to the three origin constants; lint checks this at source level only.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import androidx.annotation.IntDef

@IntDef(MenuClickOriginConstants.MAIN_MENU, MenuClickOriginConstants.BOTTOM_BAR, MenuClickOriginConstants.GAMIFICATION)
@Retention(AnnotationRetention.SOURCE)
annotation class MenuClickOrigin
