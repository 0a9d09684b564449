/*
 * Sets the message status icon on a chat item: the view is always made visible first, then a read
 * message gets the double check tinted with the primary color, while an unread one gets a grey
 * tint and shows the single check only while its sending status is pending.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ext

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.core.content.ContextCompat

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.MessageSendingStatus
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.visible

fun setViewForReadingState(
    ivSentStatus: ImageView,
    isRead: Boolean,
    item: ChatMessageItem?,
) {
    ivSentStatus.visible()
    if (isRead) {
        ivSentStatus.setImageDrawable(ContextCompat.getDrawable(ivSentStatus.context, R.drawable.ic_check2))
        // SRC_IN keeps the drawable's shape and replaces its color with the tint, so one icon
        // resource serves every state.
        ivSentStatus.setColorFilter(ContextCompat.getColor(ivSentStatus.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
    } else {
        // sendingStatus is held as a string, so it is compared with the enum's toString(); a null
        // item yields null here and falls through to the last branch, the grey double check.
        if (item?.sendingStatus == MessageSendingStatus.PENDING.toString()) {
            ivSentStatus.setImageDrawable(ContextCompat.getDrawable(ivSentStatus.context, R.drawable.ic_check1))
            ivSentStatus.setColorFilter(ContextCompat.getColor(ivSentStatus.context, R.color.grey), PorterDuff.Mode.SRC_IN)
        } else if (item?.sendingStatus == MessageSendingStatus.SUCCEEDED.toString()) {
            ivSentStatus.setImageDrawable(ContextCompat.getDrawable(ivSentStatus.context, R.drawable.ic_check2))
            ivSentStatus.setColorFilter(ContextCompat.getColor(ivSentStatus.context, R.color.grey), PorterDuff.Mode.SRC_IN)
        } else {
            ivSentStatus.setImageDrawable(ContextCompat.getDrawable(ivSentStatus.context, R.drawable.ic_check2))
            ivSentStatus.setColorFilter(ContextCompat.getColor(ivSentStatus.context, R.color.grey), PorterDuff.Mode.SRC_IN)
        }
    }
}
