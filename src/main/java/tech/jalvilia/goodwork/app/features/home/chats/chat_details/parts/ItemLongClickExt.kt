/*
 * Installs a long-press handler on a chat adapter that builds a popup menu for the pressed
 * message. The handler looks up the item by position, decides whether any menu applies, then
 * builds one section whose entries depend on the message's text, attached files, action status and
 * sender. Copy is handled here through the clipboard helper. Every other entry only passes the
 * item back to a caller-supplied callback, so the screen owns reply, task, checklist and delete
 * behavior.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ChatMessageSendbirdType
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.ChatAdapter
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.utils.copyToClipBoard
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.toPx
import timber.log.Timber

/**
 * When the receiver adapter is null nothing is assigned. Otherwise a new popup is built from
 * scratch on every long press, so the entries always reflect the item's current state.
 */
fun ChatAdapter?.setLongClick(
    activity: Activity?,
    viewModel: ChatDetailsViewModel,
    onReplyClick: (ChatMessageItem) -> Unit,
    onCreateTaskClick: (ChatMessageItem) -> Unit,
    onClickCreateChecklist: (ChatMessageItem) -> Unit,
    onClickDeleteMessage: (ChatMessageItem) -> Unit,
) {
    this?.apply {
        // Because && binds tighter than ||, a menu is considered when the item has non-empty text,
        // or failing that when it is known not to be a reply. A missing item yields false on both
        // sides. For example, an item with empty text whose isReplyMessage() is true gets no menu.
        // Admin messages are excluded whatever their content.
        onItemLongClick = { position: Int, view: View ->
            val item: ChatMessageItem? = list?.get(position)

            Timber.d("onItemLongClick ")

            val isForView =
                item != null && item.message != null && item.message!!.isNotEmpty() || item?.isReplyMessage() == false

            if ((isForView) && item != null && item.type != ChatMessageSendbirdType.ADMIN_MESSAGE) {
                // Without an activity no strings or colors can be resolved, so the press is
                // ignored.
                activity?.let {
                    popupMenu {
                        dropdownGravity = Gravity.END
                        dropDownVerticalOffset = view.height
                        dropDownHorizontalOffset = 0.toPx
                        section {
                            // Copy appears only for text. The callback still falls back to an
                            // empty string because message is read again only when the entry is
                            // tapped.
                            if (!item.message.isNullOrEmpty()) {
                                item {
                                    label = activity.getString(R.string.copy_text)
                                    icon = R.drawable.icon_ionic_md_copy
                                    iconColor = activity.getCompatColor(R.color.grey)
                                    callback = {
                                        activity.copyToClipBoard(item.message ?: "")
                                    }
                                }
                            }

                            // Reply is offered only when the item has no local files attached.
                            if (item.localFiles.isEmpty()) {
                                item {
                                    label = activity.getString(R.string.reply)
                                    icon = R.drawable.icon_material_reply
                                    iconColor = activity.getCompatColor(R.color.grey)
                                    callback = {
                                        onReplyClick(item)
                                    }
                                }
                            }

                            // Action messages get none of the remaining entries, including
                            // removal, so their menu can hold at most copy and reply.
                            if (!item.isActionMessage()) {
                                item {
                                    label = activity.getString(R.string.create_task)
                                    icon = R.drawable.ic_pin
                                    iconColor = activity.getCompatColor(R.color.grey)
                                    callback = {
                                        onCreateTaskClick(item)
                                    }
                                }

                                item {
                                    label = activity.getString(R.string.create_quick_list)
                                    icon = R.drawable.arrows_down
                                    iconColor = activity.getCompatColor(R.color.grey)
                                    callback = {
                                        onClickCreateChecklist(item)
                                    }
                                }

                                // Only the sender may remove their own message
                                if (item.senderId?.toInt() == viewModel.appSession.currentOrganizationAccount?.id) {
                                    // The sender id is converted with toInt() and compared with
                                    // the current organization account id, and the red icon sets
                                    // this entry apart from the grey ones.
                                    item {
                                        label = activity.getString(R.string.remove_message)
                                        icon = R.drawable.ic_trash
                                        iconColor = activity.getCompatColor(R.color.red)
                                        callback = {
                                            onClickDeleteMessage(item)
                                        }
                                    }
                                }
                            }
                        }
                    }.show(activity, view)
                }
            }
        }
    }
}
