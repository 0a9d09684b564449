/*
 * Two sending states whose toString yields the lower-case name, e.g. "succeeded".
 */
package tech.jalvilia.goodwork.app.data.models

import java.util.Locale

enum class MessageSendingStatus {
    PENDING {
        override fun toString(): String {
            // ROOT locale avoids locale-specific case rules.
            return super.toString().lowercase(Locale.ROOT)
        }
    },
    SUCCEEDED {
        override fun toString(): String {
            return super.toString().lowercase(Locale.ROOT)
        }
    }

}
