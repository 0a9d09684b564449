/*
 * Holds one checklist entry's state: its text, an optional attached document, a checked flag and a
 * focus-request flag.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist

import androidx.documentfile.provider.DocumentFile

data class ChecklistItem(
        var text: String,
        var isNeedToRequestFocus: Boolean = false,
        var file: DocumentFile? = null,
        var isChecked: Boolean = false
) {
}
