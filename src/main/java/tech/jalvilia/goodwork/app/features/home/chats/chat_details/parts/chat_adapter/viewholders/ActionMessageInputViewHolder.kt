/*
 * Binds an incoming action-message chat row by parsing the item's JSON data with Gson into action
 * details. The details' type, completion flag, resolution and due date then pick the icons,
 * headline, direction text and badge or due row. The headline comes from the companion function,
 * which names the creator (from) or the assignee (to) as looked up in the session. Share and
 * complete icon visibility is reset first, because RecyclerView reuses views and they keep earlier
 * state. Search highlighting and a one-time background blink are applied last.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter.viewholders

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.databinding.ItemChatActionMessageInputBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts.ResolutionType
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.highlightTextPart
import tech.jalvilia.goodwork.app.utils.changeBgAnimate

import timber.log.Timber

class ActionMessageInputViewHolder(val binding: ItemChatActionMessageInputBinding, val appSession: AppSession)
    : RecyclerView.ViewHolder(binding.root) {

    var item: ChatMessageItem? = null

    fun bind(item: ChatMessageItem) {
        // If parsing throws, the exception is logged and actionMessage is null, as it also is when
        // the parsed object has no data. With null details, no type branch matches and the
        // headline is empty. The row also counts as not completed with no due date, so both the
        // badge and the due row end up hidden.
        val actionMessage = try {
            Gson().fromJson(item.data, SendbirdPushInfo.ActionMessageInfo::class.java)
        } catch (e: Exception) {
            Timber.d("toObject Exception ${e.message}")
            null
        }?.data

        appSession.getJoinedOrDeletedUserById(actionMessage?.from)

        // Sets a default badge, so an unmatched type or an uncompleted form does not keep a
        // drawable left over from an earlier binding.
        binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))

        binding.ivShare.gone()
        binding.ivComplete.visible()
        binding.tvTaskTitle.text =
            getTextForActionMessageInput(actionMessage, appSession, binding.root.context)
        // Types are compared with the enum constants' toString() strings. Any other string leaves
        // the defaults set just above.
        when (actionMessage?.type) {
            ActionMessageType.TASK.toString() -> {
                binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_pin))
                binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))
            }
            ActionMessageType.CHECKLIST.toString() -> {
                binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_double_checkmark))
                binding.ivComplete.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.ic_complete))
            }
            ActionMessageType.FORM.toString() -> {
                // For a completed form, the resolution chooses the badge: for example, a
                // resolution equal to DECLINED's string shows the declined drawable. An unknown or
                // null resolution falls back to ic_complete.
                if (actionMessage?.isСompleted == true) {
                    val res = actionMessage.resolution
                    when (res) {
                        ResolutionType.ACKNOWLEDGED.toString() -> binding.ivComplete.setImageDrawable(
                            binding.root.context.getCompatDrawable(R.drawable.acknowledge)
                        )
                        ResolutionType.APPROVED.toString() -> binding.ivComplete.setImageDrawable(
                            binding.root.context.getCompatDrawable(R.drawable.ic_complete)
                        )
                        ResolutionType.DECLINED.toString() -> binding.ivComplete.setImageDrawable(
                            binding.root.context.getCompatDrawable(R.drawable.declined)
                        )
                        else -> binding.ivComplete.setImageDrawable(
                            binding.root.context.getCompatDrawable(R.drawable.ic_complete)
                        )
                    }
                }
                binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.input_cursor))
            }
            // A shared item shows the share icon in place of the badge. If its details are
            // completed, the completion check further down makes the badge visible again.
            ActionMessageType.SHARE.toString() -> {
                binding.ivShare.visible()
                binding.ivComplete.gone()
                binding.ivIcon.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.input_cursor))
            }
        }

        // The pattern gives a 12-hour time with an AM/PM marker.
        binding.tvTaskCreated.text = item.createdAt.toFormatInLocalTimezone("hh:mm a")

        // The avatar belongs to the message sender, who is looked up separately from the action's
        // creator named in the headline.
        val user: OrganizationUser? = appSession?.getJoinedOrDeletedUserById(item.senderId?.toInt())
        binding.ivAvatarTaskInput.setUserAvatar(user?.avatarPath, user?.name)


        binding.tvActionMessageDirectionInfo.text = ActionMessageOutputViewHolder.getTextForActionDirectionInfo(
            actionMessage,
            appSession,
            binding.root.context
        )

        // This visibility decision runs after the type branch, so it overrides that branch's
        // setting for ivComplete. Completed items show the badge and no due row; open items show
        // the due row only when a due value exists.
        if (actionMessage?.isСompleted == true) {
            binding.ivComplete.visible()
            binding.llDue.gone()
        } else {
            binding.ivComplete.gone()
            if (actionMessage?.due == null) {
                binding.llDue.gone()
            } else {
                binding.llDue.visible()
                // Styling of the due text and flag is delegated to the task list's shared
                // due-state logic.
                TaskListAdapter.setDueState(binding.tvDueDate, binding.ivFlag, actionMessage?.due)
            }
        }
        binding.tvSummaryInput.text = item.message
        // Without a search query, the background is cleared so a background from a previous
        // binding does not stay on the reused view.
        if (item.searchQuery != null) binding.tvSummaryInput.highlightTextPart(item.searchQuery!!) else binding.tvSummaryInput.background =
            null
        // The flag is cleared on the item right after animating, so the blink plays once and not
        // on every later rebind of the same item.
        if (item.isNeedBlink == true) {
            binding.root.changeBgAnimate()
            item.isNeedBlink = false
        }
    }

    companion object {
        /**
         * Completed tasks, checklists and forms name the assignee; open ones name the creator. For
         * example, a TASK with the completion flag true and a to-user named Ann yields "Ann "
         * followed by the has_completed_task string. Inside each branch, actionMessage is known to
         * be non-null because its type matched a non-null string.
         */
        fun getTextForActionMessageInput(
            actionMessage: SendbirdPushInfo.ActionMessageInfoDetails?,
            appSession: AppSession,
            context: Context
        ): String {
            val creator = appSession.getJoinedOrDeletedUserById(actionMessage?.from)
            val assignee = appSession.getJoinedOrDeletedUserById(actionMessage?.to)
            Timber.d("creator $creator")
            Timber.d("assignee $assignee")
            return when (actionMessage?.type) {
                ActionMessageType.TASK.toString() -> {
                    if (actionMessage.isСompleted == true) {
                        "${assignee?.name} ${context.getString(R.string.has_completed_task)}"
                    } else {
                        "${creator?.name} ${context.getString(R.string.has_assigned_task)}"
                    }
                }
                ActionMessageType.CHECKLIST.toString() -> {
                    if (actionMessage.isСompleted == true) {
                        "${assignee?.name} ${context.getString(R.string.has_completed_checklist)}"
                    } else {
                        "${creator?.name} ${context.getString(R.string.has_assigned_checklist)}"
                    }
                }
                ActionMessageType.FORM.toString() -> {
                    if (actionMessage.isСompleted == true) {
                        val res = actionMessage.resolution
                        when (res) {
                            ResolutionType.ACKNOWLEDGED.toString() -> "${assignee?.name} ${context.getString(R.string.has_acknowledged_form)}"
                            ResolutionType.APPROVED.toString() -> "${assignee?.name} ${context.getString(R.string.has_approved_form)}"
                            ResolutionType.DECLINED.toString() -> "${assignee?.name} ${context.getString(R.string.has_declined_form)}"
                            else -> "${assignee?.name} ${context.getString(R.string.has_assigned_form)}"
                        }
                    } else {
                        "${creator?.name} ${context.getString(R.string.has_sent_you_a_form)}"
                    }
                }
                // Shared items always name the creator, whatever their completion state.
                ActionMessageType.SHARE.toString() -> "${creator?.name} ${context.getString(R.string.you_has_asked_you_to_fill_a_form)}"
                else -> ""
            }
        }
    }
}
