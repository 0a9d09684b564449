/*
 * Mutable data holder that pairs a result code with its Intent.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Intent

data class SetResultItem(
    var result: Int,
    var intent: Intent
)
