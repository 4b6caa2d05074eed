/*
 * Makes a PopupMenu show its item icons and pads each icon on the left and right by iconMarginPx.
 */
package com.galnolia.common.utils

import android.annotation.SuppressLint
import android.graphics.drawable.InsetDrawable
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.ixtevo.v1.mcore.ui.extensions.getMPx

/**
 * MenuBuilder and its icon switch are library-restricted APIs, hence the lint suppression.
 */
@SuppressLint("RestrictedApi")
fun PopupMenu.mShowIconMenu(iconMarginPx: Int = getMPx(10).toInt()) {
    // Only MenuBuilder offers setOptionalIconsVisible; other menu types are left unchanged.
    if (menu is MenuBuilder) {
        (menu as MenuBuilder).apply {
            setOptionalIconsVisible(true)
            visibleItems.forEach { item ->
                if (item.icon != null) {
                    // At API 21 and below the width is forced to the icon height plus both
                    // margins, e.g. height 24 and margin 10 give 44.
                    if (android.os.Build.VERSION.SDK_INT > 21) {
                        item.icon = InsetDrawable(item.icon, iconMarginPx, 0, iconMarginPx, 0)
                    } else {
                        item.icon = object : InsetDrawable(item.icon, iconMarginPx, 0, iconMarginPx, 0) {
                            override fun getIntrinsicWidth(): Int {
                                return intrinsicHeight + iconMarginPx + iconMarginPx
                            }
                        }
                    }
                }
            }
        }
    }
}
