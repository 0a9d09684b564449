/*
 * Recolors the window's system bars for three looks. The light variant colors only the status bar
 * and switches its icons to dark. The blue and dark variants set both the status bar and the
 * navigation bar.
 */
package tech.jalvilia.goodwork.app.utils

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import tech.jalvilia.goodwork.app.R

fun Activity.setStatusBarLight() {
    // ORing the flag keeps any system UI flags already set.
    window.decorView.apply {
        // Draw dark icons
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    // Setting the color of status bar
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorBackground)
}

fun Activity.setStatusBarBlue() {
    window?.let {
        it.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }
    window?.let {
        it.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }
}

fun Activity.setStatusBarDark() {
    window?.let {
        it.navigationBarColor = ContextCompat.getColor(this, R.color.black)
    }
    window?.let {
        it.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }
}
