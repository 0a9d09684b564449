/*
 * Lists the two checklist modes; each constant overrides toString to give its name in lower case,
 * so SHARED prints as "shared".
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.annotation.SuppressLint

enum class ChecklistMode {
    @SuppressLint("DefaultLocale")
    SEPARATED{
        override fun toString(): String {
            val string = super.toString()
            return string.lowercase()
        }
    },
    @SuppressLint("DefaultLocale")
    SHARED{
        override fun toString(): String {
            val string = super.toString()
            return string.lowercase()
        }
    }
}
