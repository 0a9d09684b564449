/*
 * Is true when any line of the laid-out text is cut with an ellipsis, and false before the text
 * has a layout.
 */
package tech.jalvilia.goodwork.app.utils

import android.widget.TextView

val TextView.isEllipsized: Boolean
    get() = layout?.let { l -> (0 until l.lineCount).any { l.getEllipsisCount(it) > 0 } } ?: false
