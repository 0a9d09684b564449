/*
 * Vibrates the device for 100 milliseconds when a vibrator service is returned.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.os.Vibrator

fun Context.vibrate() {
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.let {
                it.vibrate(100)
        }
}
