/*
 * Shows a scrollable list of action messages (tasks, checklists, forms and shares), each drawn by
 * one row holder that restyles every view on each bind. The owning screen fills the shared list
 * through the replace, append and clear methods. It changes single rows through the mark-read,
 * update, status and remove methods, and each of these sends the matching RecyclerView
 * notification. Row taps and status-button taps go back to the owner as adapter positions through
 * the two constructor callbacks. The isMyTasks flag picks between the received layout (creator
 * avatar, bold when unread) and the sent layout (assignees, read-receipt tint). The companion
 * works out a row's status from a stored status string, the completion flag or the due date, and
 * styles a separate due-date label.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu

import java.util.Locale

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.event_bus.ActionMessageInstance
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemMyTaskBinding
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.other_tasks.parts.UserAvatarViewHolder
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.utils.DateUtil
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.getHoursAgo
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.invisible
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toCreatedAtTimeAgo
import tech.jalvilia.goodwork.app.utils.toCreatedAtTimeBefore
import tech.jalvilia.goodwork.app.utils.toDate
import tech.jalvilia.goodwork.app.utils.toDueDateInList
import tech.jalvilia.goodwork.app.utils.toDueDateNew
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.toTimestampWithoutUTC
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

/**
 * The constructor callbacks take adapter positions, not ids, so the owner must read the row from
 * list at that position. onClickChangeStatus also gets the completion state being asked for.
 * appSession resolves assignee ids to users while binding.
 */
class TaskListAdapter(
        val appSession: AppSession,
        val onItemClick: (Int) -> Unit,
        val onClickChangeStatus: (Boolean, Int) -> Unit,
        val isMyTasks: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This public mutable list is the only data source. Code that changes it directly, and not
     * through the methods below, must send its own notify calls or the view will fall out of step.
     */
    var list = ArrayList<ActionMessage>()

    /**
     * There is a single view type, so every row is a MyTasksViewHolder. attachToParent is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemMyTasksBinding = ItemMyTaskBinding.inflate(inflater, parent, false)
        return MyTasksViewHolder(itemMyTasksBinding)
    }

    /**
     * The when has only one branch because onCreateViewHolder never makes any other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val task = list[position]

        when (holder) {
            is MyTasksViewHolder -> holder.bind(task)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies into the existing list object instead of swapping it, so anything holding a reference
     * to list sees the new items. notifyDataSetChanged rebinds everything, with no item
     * animations.
     */
    fun replaceAll(newList: List<ActionMessage>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Matches on id equality, so a null id matches the first row whose id is also null. The item
     * is changed in place and then rebound. An unknown id does nothing.
     */
    fun markItemAsRed(id: Int?) {
        val foundIndex = list.indexOfFirst { it.id == id }
        if (foundIndex != -1) {
            val item = list[foundIndex]
            item.isRead = true
            notifyItemChanged(foundIndex)
        }
    }

    /**
     * Only replaces a row that already has the same id. An item not yet in the list is dropped,
     * not appended.
     */
    fun updateItem(item: ActionMessage) {
        val foundIndex = list.indexOfFirst { it.id == item.id }
        if (foundIndex != -1) {
            list[foundIndex] = item
            notifyItemChanged(foundIndex)
        }
    }

    /**
     * Appends items one at a time and notifies each insert at the new last index. For example,
     * adding 3 items to a list of 5 notifies positions 5, 6 and 7.
     */
    fun addListInstances(newList: List<ActionMessage>) {
        for (element in newList) {
            list.add(element)
            notifyItemInserted(list.size - 1)
        }
    }

    /**
     * Each element is swapped for its base instance. Elements whose getBaseInstanceActionMessage
     * returns null are skipped, so fewer rows than elements can be added.
     */
    fun addList(newList: List<ActionMessage>) {
        newList.forEach { elem ->

            elem.getBaseInstanceActionMessage()?.let { instance ->
                instance.payload = elem.payload
                // Copies payload and type from the wrapper onto the instance, so bind picks the
                // icon from the wrapper's type.
                instance.type = elem.type
                // isCompleted comes from an exact, case-sensitive match of the status string with
                // TaskStatus.COMPLETED.toString(). Any other status, or a null one, sets false.
                instance.isCompleted = (elem.status == TaskStatus.COMPLETED.toString())

                list.add(instance)
                notifyItemInserted(list.size - 1)
            }
        }
    }

    /**
     * Empties the list and redraws the whole view at once.
     */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * A row whose own id matches wins. Only if none does is the first row whose taskIds contains
     * the id used. A null taskId looks for 0 in taskIds, and at most one row is removed per call.
     */
    fun removeItem(taskId: Int?) {
        val foundIndex = list.indexOfFirst { it.id == taskId }
        val foundIndexInstance = list.indexOfFirst { it.taskIds?.contains(taskId ?: 0) == true }

        val index = if (foundIndex == -1) foundIndexInstance else foundIndex

        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            // Asks the rows from the removed position onward to rebind, on top of the removal
            // notice.
            notifyItemRangeChanged(index, list.size)
        }
    }

    /**
     * Uses the same two-step lookup as removeItem. Only the flag is changed; the rebind then
     * redoes the colours, strike-through and button label from it.
     */
    fun updateTaskStatus(isCompleted: Boolean, taskId: Int?) {
        val foundIndex = list.indexOfFirst { it.id == taskId }

        val foundIndexInstance = list.indexOfFirst { it.taskIds?.contains(taskId ?: 0) == true }

        Timber.d("updateTaskStatus $isCompleted")
        Timber.d("updateTaskStatus $taskId")
        val index = if (foundIndex == -1) foundIndexInstance else foundIndex


        if (index != -1) {
            list[index].isCompleted = isCompleted
            notifyItemChanged(index)
        }
    }


    /**
     * Declared inner so that bind can reach the adapter's callbacks, isMyTasks and appSession.
     */
    inner class MyTasksViewHolder(val binding: ItemMyTaskBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view state that bind changes in one branch is set again in the other, because
         * holders are recycled. For example, ivShare is hidden first and shown again only for
         * SHARE.
         */
        fun bind(item: ActionMessage) {
            with(binding) {
                binding.clMain.setOnClickListener {
                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows later inserts and removals. RecyclerView reports NO_POSITION (-1)
                    // for a row that is being removed.
                    this@TaskListAdapter.onItemClick(this@MyTasksViewHolder.adapterPosition)
                }
                ivShare.gone()
                when (item.type) {
                    ActionMessageType.CHECKLIST.toString() -> {
                        ivType.setImageDrawable(root.context.getCompatDrawable(R.drawable.ic_double_checkmark))
                        binding.swipe.setSwipeEnabled(false)

                    }
                    ActionMessageType.TASK.toString() -> {
                        ivType.setImageDrawable(root.context.getCompatDrawable(R.drawable.ic_pin))
                        binding.swipe.setSwipeEnabled(true)

                    }
                    ActionMessageType.FORM.toString() -> {
                        ivType.setImageDrawable(root.context.getCompatDrawable(R.drawable.input_cursor))
                        binding.swipe.setSwipeEnabled(false)
                    }
                    ActionMessageType.SHARE.toString() -> {
                        ivShare.visible()
                        ivType.setImageDrawable(root.context.getCompatDrawable(R.drawable.input_cursor))
                        binding.swipe.setSwipeEnabled(false)

                    }
                }
                binding.tvChangeStatus.setOnClickListener {
                    // Closes the open swipe panel before the callback runs, so the row is not left
                    // swiped open while it updates.
                    swipe.reset()
                    // Requests the opposite state. A null isCompleted is shown as not completed, so
                    // it requests true.
                    this@TaskListAdapter.onClickChangeStatus(item.isCompleted != true, this@MyTasksViewHolder.adapterPosition)
                }
                // Hands the item to the layout's data-binding expressions. The fields below are
                // then set by hand on top of that.
                binding.task = item

                // toDueDateNew below gets true when the created and due months differ. Its effect
                // on the text is decided inside toDueDateNew.
                val isSameMonthDueAndCreated =
                        DateUtil.isEqualsTwoMonthWithoutTimes(
                                item.createdAt?.toDate(),
                                item.dueDate?.toDate()
                        )

                Timber.d("isSameMonthDueAndCreated $isSameMonthDueAndCreated")
                binding.tvCreatedTime.text = item?.createdAt?.toDueDateNew(!isSameMonthDueAndCreated)
                // The " - " prefix makes the due date read as the end of a range after the created
                // date. Only null hides it; an empty string still shows the label.
                if (item.dueDate != null) {
                    binding.tvDueDate.text = " - " + item?.dueDate?.toDueDateNew()
                    binding.tvDueDate.visible()
                } else {
                    binding.tvDueDate.gone()
                }

                // Colours the date pill from the stored status first, so it can differ from the
                // completion flag used further down.
                when (getTaskStatus(item)) {
                    TaskStatus.PENDING -> {
                        binding.llDates.background =
                                root.context.getCompatDrawable(R.drawable.background_pending)
                    }
                    TaskStatus.COMPLETED -> {
                        binding.llDates.background =
                                root.context.getCompatDrawable(R.drawable.background_completed)
                    }
                    TaskStatus.OVERDUE -> {
                        binding.llDates.background =
                                root.context.getCompatDrawable(R.drawable.background_overdue)
                    }
                    else -> {}
                }


                //setup visibility by flag isMyTasks
                ivSentStatus.visibilityDependsFlag(!isMyTasks)


                // setup bold text or not depends on isRead value
                if (isMyTasks) {
					// Received rows use a regular text style once read and a medium style when
					// isRead is false or null.
					if (item.isRead == true) {
						TextViewCompat.setTextAppearance(binding.tvSummary, R.style.BaseTextRegular)
					} else {
						TextViewCompat.setTextAppearance(binding.tvSummary, R.style.BaseTextMedium)
					}
                } else {
					// Sent rows show read state only through the receipt icon tint: accent when
					// read, grey when false or null.
					if(item.isRead == true) {
						binding.ivSentStatus.setColorFilter(
							ContextCompat.getColor(binding.root.context, R.color.colorAccent),
							android.graphics.PorterDuff.Mode.SRC_IN
						)
					} else {
						binding.ivSentStatus.setColorFilter(
							ContextCompat.getColor(binding.root.context, R.color.grey),
							android.graphics.PorterDuff.Mode.SRC_IN
						)
					}
                }
                // setup name and avatar in item if task type "TO ME"
                if (isMyTasks) {
					// Received rows show who created the message. The assignee grid is hidden in
					// favour of the single avatar.
					binding.tvActionMessageDirectionInfo.text = TaskDetailsFragment.getTextForActionDirectionInfo(item, appSession, binding.root.context)
					ivAvatar.setUserAvatar(item?.creator?.avatarPath, item?.creator?.name)

                    rvAssignees.gone()
                    ivAvatar.visible()
                } else {

					// Sent rows going to several assignees turn off swipe and show an avatar grid
					// built from the instances' assignees.
					if (item.isMultiActionMessage()) {
						swipe.setSwipeEnabled(false)
						// A new data source is built on every bind. Instances whose assigneeId
						// appSession cannot resolve are left out, so the grid can have fewer
						// avatars than instances.
						val users = dataSourceTypedOf<OrganizationUser>()
						item.instances?.forEach { action ->
							appSession.getJoinedOrDeletedUserById(action.assigneeId)?.let {
								users.add(it)
							}
						}
						// The grid is set up again on every bind, with two columns.
						rvAssignees.setup {
							withLayoutManager(
								GridLayoutManager(
									binding.root.context,
									2
								)
							)
							withDataSource(users)
							withItem<OrganizationUser, UserAvatarViewHolder>(R.layout.item_user_avatar) {
								onBind(::UserAvatarViewHolder, { _, item ->
									bind(item)
								})
							}
						}

						// Runs the same lookup again, this time to build the names text below.
						val tempList = ArrayList<OrganizationUser>()
						item.instances?.forEach { action ->
							appSession.getJoinedOrDeletedUserById(action.assigneeId)?.let {
								tempList.add(it)
							}
						}

						// Example with 5 instances, all resolved: "A ,B, and 3 more". The "more"
						// count uses resolved users, not instances, so unresolved ids shrink it.
						// With 2 or fewer resolved users the names are joined with ", ". With none the
						// text is "".
						val name =
							if (tempList.size > 2) "${tempList.getOrNull(0)?.name} ,${
								tempList.getOrNull(
									1
								)?.name
							}, and ${tempList.size - 2} more" else {
								var info = ""
								tempList.forEachIndexed { index, user ->
									if (index == 0) {
										info = "${user.name}"
									} else {
										info = "$info, ${user.name}"
									}
								}
								info
							}
						binding.tvActionMessageDirectionInfo.text = name

						rvAssignees.visible()
						// invisible, not gone, keeps the avatar's space so the row layout does not
						// shift between the two modes.
						ivAvatar.invisible()

					} else {
						// Single-assignee rows use a different lookup from the grid (joined or
						// invited, against joined or deleted). An unresolved id leaves the name
						// text null and passes nulls to setUserAvatar.
						val assignee =
							appSession.getJoinedOrInvitedUserById(item.assigneeId)
						binding.tvActionMessageDirectionInfo.text =
							assignee?.name

						Timber.d("assignee ${assignee?.toJson()}")
						binding.ivAvatar.setUserAvatar(
							assignee?.avatarPath, assignee?.name
						)

						rvAssignees.invisible()
						ivAvatar.visible()
					}
                }

                // Runs after setTextAppearance so that 14 converted by toPx wins over any size the
                // style sets.
                binding.tvSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.toPx.toFloat())

                // A null isCompleted is handled the same way as false.
                if (item.isCompleted == true) {

					// The completed state gives an Undo button, matching the opposite state that
					// the status click asks for.
					binding.tvChangeStatus.text = itemView.context.getString(R.string.undo)
					binding.ivStatus.background = root.context.getDrawable(R.color.taskStatusCompleted)
					binding.tvChangeStatus.background = root.context.getDrawable(R.color.taskStatusCompleted)

                    ivCompletedStatus.visible()


                    binding.tvActionMessageDirectionInfo.setTextColor(itemView.context.getCompatColor(
                            R.color.grey))
                    binding.tvSummary.setTextColor(itemView.context.getCompatColor(
                            R.color.grey))


                    // Adds only the strike-through bit with OR, so the other paint flags stay as
                    // they are.
                    binding.tvSummary.paintFlags =
                            binding.tvSummary.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                } else {

                    // Clears only the strike-through bit. This is needed because a recycled holder
                    // may still carry it from a completed row.
                    binding.tvSummary.paintFlags =
                            binding.tvSummary.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

					binding.tvActionMessageDirectionInfo.setTextColor(itemView.context.getCompatColor(
                            R.color.mainTextColor))
                    binding.tvSummary.setTextColor(itemView.context.getCompatColor(R.color.mainTextColor))

                    ivCompletedStatus.gone()


					// For rows that are not completed, the button label is the Done string, set
					// before the status colours below.
					binding.tvChangeStatus.text = itemView.context.getString(R.string.done)

					// OVERDUE and PENDING recolor here. Any other stored status falls back to the
					// due date, since the row is not completed.
					when (getTaskStatus(item)) {

                        TaskStatus.OVERDUE -> {
							binding.ivStatus.background = root.context.getDrawable(R.color.taskStatusOverdue)
							binding.tvChangeStatus.background = root.context.getDrawable(R.color.taskStatusOverdue)
                        }

                        TaskStatus.PENDING -> {
							binding.ivStatus.background = root.context.getDrawable(R.color.taskStatusPending)
							binding.tvChangeStatus.background = root.context.getDrawable(R.color.taskStatusPending)
                        }
                        else -> {
							// The due timestamp is multiplied by 1000 before being compared with
							// the current millisecond time. A null due date uses now×1000, which
							// is never less than now, so the row is not overdue and gets the
							// pending colour.
							val isOverdue = (item.dueDate?.toTimestamp() ?: System.currentTimeMillis()) * 1000L < System.currentTimeMillis()
							val statusColor = if (isOverdue) R.color.taskStatusOverdue else R.color.taskStatusPending
							binding.ivStatus.background = root.context.getDrawable(statusColor)
							binding.tvChangeStatus.background = root.context.getDrawable(statusColor)
                        }
                    }

                }

                // The popup is built fresh on every tap, so it shows the item bound at that
                // moment. It is anchored to the tapped date pill.
                binding.llDates.setOnClickListener { view ->
                    popupMenu {
                        // Lines the dropdown up with the end edge of the anchor view.
                        dropdownGravity = Gravity.END


                        section {

                            customItem {
                                layoutResId = R.layout.view_custom_item_task_dates
                                viewBoundCallback = { view: View ->
                                    with(view) {
                                        val tvText = view.findViewById<TextView>(R.id.tv_text)
                                        val ivImage = view.findViewById<ImageView>(R.id.iv_image)
                                        ivImage.setImageDrawable(
                                                this@MyTasksViewHolder.itemView.context.getCompatDrawable(
                                                        R.drawable.ic_icon_ionic_md_stopwatch
                                                )
                                        )

                                        // A null createdAt gives 0, so the popup shows the epoch
                                        // time instead of failing.
                                        val startedAt = (item.createdAt?.toTimestamp() ?: 0) * 1000L

                                        tvText.text =
                                                "${this@MyTasksViewHolder.itemView.context.getString(R.string.created)} ${startedAt.toLastSeenTime()}\n(${startedAt.toFormatInLocalTimezone(
                                                        "EEE,d MMM yyyy hh:mm a"
                                                )})"
                                    }
                                }
                            }


                            customItem {
                                layoutResId = R.layout.view_custom_item_task_dates
                                viewBoundCallback = { view: View ->
                                    with(view) {
                                        val tvText = view.findViewById<TextView>(R.id.tv_text)
                                        val ivImage = view.findViewById<ImageView>(R.id.iv_image)
                                        ivImage.setImageDrawable(
                                                this@MyTasksViewHolder.itemView.context.getCompatDrawable(
                                                        R.drawable.ic_icon_awesome_flag_checkered
                                                )
                                        )

                                        if (item.dueDate.isNullOrEmpty()) {
                                            tvText.text =
                                                    binding.root.context.getString(R.string.no_due_date)
                                        } else {
                                            // The due date is converted twice, once for the
                                            // relative text and once for the full local date on
                                            // the second line.
                                            tvText.text =
                                                    "${this@MyTasksViewHolder.itemView.context.getString(R.string.deadline)}${((item.dueDate?.toTimestamp() ?: 0) * 1000L)
                                                            .toDueDateInList()}" +
                                                            "\n(${((item.dueDate?.toTimestamp() ?: 0) * 1000L)
                                                                    .toFormatInLocalTimezone("EEE, d MMM yyyy hh:mm a")})"
                                        }
                                    }
                                }
                            }


                        }

                    }.show(this@MyTasksViewHolder.itemView.context, view)
                }
            }
        }

    }

    companion object {

        /**
         * This overload ignores any stored status string. The checks run in order: completed, then
         * overdue, then pending. A null item, or a null due date, gives now×1000 compared with
         * now, which is false, so the result is PENDING.
         */
        fun getTaskStatus(item: ActionMessageInstance?): TaskStatus {
            return when {
                item?.isCompleted == true -> TaskStatus.COMPLETED
                (item?.dueDate?.toTimestamp() ?: System.currentTimeMillis()) * 1000L < System.currentTimeMillis() -> TaskStatus.OVERDUE
                else -> TaskStatus.PENDING
            }
        }

        fun getTaskStatus(item: ActionMessage?): TaskStatus {
            return when {
				// A non-empty stored status wins, uppercased first, so "overdue" gives OVERDUE. A
				// string that matches no TaskStatus name makes valueOf throw
				// IllegalArgumentException.
				item?.status?.isNotEmpty() == true -> TaskStatus.valueOf(item?.status?.uppercase() ?: "")
                item?.isCompleted == true -> TaskStatus.COMPLETED
                (item?.dueDate?.toTimestamp() ?: System.currentTimeMillis()) * 1000L < System.currentTimeMillis() -> TaskStatus.OVERDUE
                else -> TaskStatus.PENDING
            }
        }

        /**
         * Sorts a due date into three bands: already past (red, "-" plus time ago), a
         * toTimestampWithoutUTC value with getHoursAgo of 24 or more (grey), and anything else
         * (orange). A null due date becomes 0, which is in the past, so it lands in the red band.
         */
        fun setDueState(tvDueDate: TextView, ivFlag: ImageView, dueDate: String?) {
            with(tvDueDate) {

                // White text is set on every call, whichever of the three backgrounds is then
                // picked.
                tvDueDate.setTextColor(this.context.getCompatColor(R.color.white))

                when {
                    (dueDate?.toTimestamp() ?: 0) * 1000L < System.currentTimeMillis() -> {
                        tvDueDate.background =
                                this.context.getCompatDrawable(R.drawable.background_task_due_red_tv)
                        ivFlag.setColorFilter(this.context.getCompatColor(R.color.red),
                                android.graphics.PorterDuff.Mode.SRC_IN)
                        // The leading "-" marks time already past the deadline.
                        text = "-${((dueDate?.toTimestamp() ?: 0) * 1000L).toCreatedAtTimeAgo()}"
                    }
                    (dueDate?.toTimestampWithoutUTC() ?: 0).getHoursAgo() >= 24 -> {
                        tvDueDate.background =
                                this.context.getCompatDrawable(R.drawable.background_task_due_tv)
                        ivFlag.setColorFilter(this.context.getCompatColor(R.color.grey),
                                android.graphics.PorterDuff.Mode.SRC_IN)

                        // The grey and orange bands use the same relative text and differ only in
                        // background and flag tint.
                        text = ((dueDate?.toTimestamp() ?: 0) * 1000L).toCreatedAtTimeBefore()
                    }
                    else -> {
                        tvDueDate.background =
                                this.context.getCompatDrawable(R.drawable.background_task_due_orange_tv)
                        ivFlag.setColorFilter(this.context.getCompatColor(R.color.orange),
                                android.graphics.PorterDuff.Mode.SRC_IN)
                        text = ((dueDate?.toTimestamp() ?: 0) * 1000L).toCreatedAtTimeBefore()
                    }
                }
            }
        }
    }
}
