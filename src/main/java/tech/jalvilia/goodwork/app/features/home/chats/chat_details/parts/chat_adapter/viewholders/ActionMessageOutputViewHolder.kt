/*
 * Renders one outgoing action message row in a chat list, where the message carries a JSON payload
 * describing a task, checklist, form or share action. bind decodes that payload with Gson, then
 * sets the type icon, completion badge, due row, timestamp, sender avatar, summary text with
 * search highlighting and a read/sent tick. The headline and the "from > to" direction line come
 * from the companion functions, which resolve the payload's from/to user ids through AppSession
 * and compare them with the current user. Because rows are recycled, bind resets visibility and
 * backgrounds before applying per-message state.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders

import android.content.Context
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.Locale
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessagePushType
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.MessageSendingStatus
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.databinding.ItemChatActionMessageOutputBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts.ResolutionType
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.utils.changeBgAnimate
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.highlightTextPart
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

/**
 * appSession is the only source of user names, avatars and the current user's identity for both
 * bind and the companion text builders.
 */
class ActionMessageOutputViewHolder(
    val binding: ItemChatActionMessageOutputBinding,
    val appSession: AppSession
) :
    RecyclerView.ViewHolder(binding.root) {

    var item: ChatMessageItem? = null

    fun bind(
        item: ChatMessageItem,
        isRead: Boolean
    ) {

        // Any parse failure is logged and yields null, so every type branch below is skipped and
        // the headline becomes an empty string.
        val actionMessageInfo = try {
            Gson().fromJson(item.data, SendbirdPushInfo.ActionMessageInfo::class.java)?.data
        } catch (exception: Exception) {
            Timber.d("toObject Exception ${exception.message}")
            null
        }
        // The same payload is parsed a second time just to read pushType, and a failure here is
        // caught and logged separately.
        val pushType = try {
            Gson().fromJson(item.data, SendbirdPushInfo.ActionMessageInfo::class.java)?.pushType
        } catch (exception: Exception) {
            Timber.d("toObject Exception ${exception.message}")
            null
        }
        appSession.getJoinedOrDeletedUserById(actionMessageInfo?.to)
        binding.tvTaskTitle.text =
            getTextForActionMessageOutput(actionMessageInfo, pushType, appSession, binding.root.context)
        // Defaults for a recycled row: share icon hidden, completion badge shown; only the SHARE
        // branch swaps these.
        binding.ivShare.gone()
        binding.ivComplete.visible()
        // The payload stores the type as a string, so it is matched against each enum's toString
        // form.
        if (actionMessageInfo?.type == ActionMessageType.TASK.toString()) {
            binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_pin))
            binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))
        } else if (actionMessageInfo?.type == ActionMessageType.CHECKLIST.toString()) {
            binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_double_checkmark))
            binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))
        } else if (actionMessageInfo?.type == ActionMessageType.FORM.toString()) {
            // For a completed form the badge follows the resolution, and an unknown or null
            // resolution falls back to ic_complete; an incomplete form leaves the badge drawable
            // as is, since it is hidden further down.
            if (actionMessageInfo.isСompleted == true) {
                when (actionMessageInfo.resolution) {
                    ResolutionType.ACKNOWLEDGED.toString() -> {
                        binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.acknowledge))
                    }
                    ResolutionType.APPROVED.toString() -> {
                        binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))
                    }
                    ResolutionType.DECLINED.toString() -> {
                        binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.declined))
                    }
                    else -> {
                        binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))
                    }
                }
            }
            binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.input_cursor))

        } else if (actionMessageInfo?.type == ActionMessageType.SHARE.toString()) {
            binding.ivShare.visible()
            binding.ivComplete.gone()
            binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.input_cursor))
        }
        // Twelve-hour pattern, so a 14:05 local time is shown as 02:05 with the locale's PM
        // marker.
        binding.tvTaskCreated.text = item.createdAt.toFormatInLocalTimezone("hh:mm a")
        val avatarId = item.senderId
        val avatarOwner = appSession.getJoinedOrDeletedUserById(avatarId?.toInt())
        binding.ivAvatarTaskOut.setUserAvatar(
            avatarOwner?.avatarPath,
            avatarOwner?.name,
        )
        // Direction text may be null, which leaves the TextView empty.
        binding.tvActionMessageDirectionInfo.text =
            getTextForActionDirectionInfo(actionMessageInfo, appSession, binding.root.context)
        // A completed action always hides the due row; otherwise the row appears only when a due
        // value exists, and TaskListAdapter.setDueState fills the date and flag from it.
        if (actionMessageInfo?.isСompleted == true) {
            binding.ivComplete.visible()
            binding.llDue.gone()
        } else {
            binding.ivComplete.gone()
            if (actionMessageInfo?.due == null) {
                binding.llDue.gone()
            } else {
                binding.llDue.visible()
                TaskListAdapter.setDueState(
                    binding.tvDueDate,
                    binding.ivFlag,
                    actionMessageInfo?.due
                )
            }
        }
        binding.tvSummaryOut.text = item.message
        // With no active search the summary's background is cleared so a highlight from an earlier
        // bind does not carry over.
        if (item.searchQuery != null) {
            highlightTextPart(binding.tvSummaryOut, item.searchQuery!!)
        } else binding.tvSummaryOut.background = null
        // The blink is one-shot: clearing the flag on the item keeps a later rebind, for example
        // after scrolling, from replaying the animation.
        if (item.isNeedBlink == true) {
            changeBgAnimate(binding.root)
            item.let {
                it.isNeedBlink = false
            }
        }
        // Read state wins over sending status, giving a double tick tinted with the primary color;
        // unread messages get a grey tick whose shape depends on the status.
        if (isRead == true) {
            binding.ivSentStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_check2
                )
            )
            binding.ivSentStatus.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            // PENDING shows a single check; SUCCEEDED and every other or null status show the
            // double check, both grey.
            when (item.sendingStatus) {
                MessageSendingStatus.PENDING.toString() -> {
                    binding.ivSentStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_check1
                        )
                    )
                    binding.ivSentStatus.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.grey
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                MessageSendingStatus.SUCCEEDED.toString() -> {
                    binding.ivSentStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_check2
                        )
                    )
                    binding.ivSentStatus.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.grey
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {
                    binding.ivSentStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_check2
                        )
                    )
                    binding.ivSentStatus.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.grey
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }


    companion object {
        /**
         * Builds the headline from the action type, completion flag and who the current user is;
         * an unknown or null type returns an empty string. For example, an incomplete TASK
         * assigned to Ann gives the you_have_assigned_task string followed by " Ann". A null
         * context makes each resource lookup render as the text null inside the template.
         */
        fun getTextForActionMessageOutput(
            actionMessageDetails: SendbirdPushInfo.ActionMessageInfoDetails?,
            pushType: String?,
            appSession: AppSession,
            context: Context?
        ): String {
            val assignee = appSession.getJoinedOrDeletedUserById(actionMessageDetails?.to)
            val creator = appSession.getJoinedOrDeletedUserById(actionMessageDetails?.from)

            Timber.d("creator ${creator?.name}")
            Timber.d("assignee ${assignee?.name}")

            // For a completed task, when the current user is the assignee the text reads "You",
            // then the have_completed string, then the creator's name with 's and the lowercased
            // task string; otherwise it is the assignee's name plus has_completed_task.
            return if (actionMessageDetails?.type == ActionMessageType.TASK.toString()) {
                if (actionMessageDetails.isСompleted == true) {
                    if (appSession.isCurrentUserEqualsToUser(assignee?.id)) {
                        "You ${context?.getString(R.string.have_completed)} ${creator?.name}'s ${context?.getString(
                            R.string.task
                        )?.lowercase(Locale.ROOT)}"
                    } else
                        "${assignee?.name} ${context?.getString(R.string.has_completed_task)}"
                } else
                    "${context?.getString(R.string.you_have_assigned_task)} ${assignee?.name}"
            } else if (actionMessageDetails?.type == ActionMessageType.CHECKLIST.toString()) {
                // Checklists follow the same completed/assignee logic as tasks but use the
                // quicklist wording without lowercasing.
                if (actionMessageDetails.isСompleted == true) {
                    if (appSession.isCurrentUserEqualsToUser(assignee?.id)) {
                        "You ${context?.getString(R.string.have_completed)} ${creator?.name}'s ${context?.getString(
                            R.string.quicklist
                        )}"
                    } else {
                        "${assignee?.name} ${context?.getString(R.string.has_completed_checklist)}"
                    }
                } else {
                    "${context?.getString(R.string.you_have_assigned_checklist)} ${assignee?.name}"
                }
            } else if (actionMessageDetails?.type == ActionMessageType.FORM.toString()) {
                // An AM_CREATED push always produces the "sent form to" wording even if the
                // payload already marks the form completed. For completion pushes, userText is
                // "your" when the current user created the form, otherwise the creator's name with
                // 's.
                if (actionMessageDetails.isСompleted == true && pushType != ActionMessagePushType.AM_CREATED.toString()) {
                    val userText =
                        if (appSession.isCurrentUserEqualsToUser(creator?.id)) "your" else "${creator?.name}'s"
                    // Unrecognised resolutions use the approved wording, matching the badge
                    // fallback in bind.
                    when (actionMessageDetails.resolution) {
                        ResolutionType.ACKNOWLEDGED.toString() -> {
                            "${context?.getString(R.string.you_have_acknowledged)} $userText Form"
                        }
                        ResolutionType.APPROVED.toString() -> {
                            "${context?.getString(R.string.you_have_approved)} $userText Form"
                        }
                        ResolutionType.DECLINED.toString() -> {
                            "${context?.getString(R.string.you_have_declined)} $userText Form"
                        }
                        else -> {
                            "${context?.getString(R.string.you_have_approved)} $userText Form"

                        }
                    }

                } else {
                    "${context?.getString(R.string.you_have_sent_form_to)} ${assignee?.name}"
                }
            } else if (actionMessageDetails?.type == ActionMessageType.SHARE.toString()) {
                // A share without a resolvable recipient is worded as a request to the whole chat.
                if (assignee != null)
                    "${context?.getString(R.string.you_have_asked)} ${assignee.name} ${context?.getString(R.string.to_fill_a_form)}"
                else
                    "${context?.getString(R.string.you_have_asked)} chat ${context?.getString(R.string.to_fill_a_form)}"
            } else ""
        }

        /**
         * Builds the small direction line, choosing names relative to the current organization
         * account; the result is nullable because names and the context lookup can be null.
         */
        fun getTextForActionDirectionInfo(
            actionMessageDetails: SendbirdPushInfo.ActionMessageInfoDetails?,
            appSession: AppSession,
            context: Context?
        ): String? {
            val assignee = appSession.getJoinedOrDeletedUserById(actionMessageDetails?.to)
            val creator = appSession.getJoinedOrDeletedUserById(actionMessageDetails?.from)
            val currentUser = appSession.getCurrentOrganizationAccount()
            // Shares always show both ends, with "group" standing in when there is no assignee.
            return if (actionMessageDetails?.type == ActionMessageType.SHARE.toString()) {
                if (assignee != null)
                    "${creator?.name} > ${assignee.name}"
                else
                    "${creator?.name} > group"
            } else if (currentUser?.id == assignee?.id && currentUser?.id == creator?.id) {
                context?.getString(R.string.you)
            } else if (currentUser?.id == creator?.id)
                assignee?.name
            else if (currentUser?.id == assignee?.id)
                creator?.name
            else "${creator?.name} > ${assignee?.name}"
        }
    }
}
