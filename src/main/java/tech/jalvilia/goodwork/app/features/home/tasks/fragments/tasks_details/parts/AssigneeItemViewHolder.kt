/*
 * Binds one assignee row from an ActionMessage. It looks up the assignee in AppSession to show the
 * name and avatar. It then gets a status from TaskListAdapter.getTaskStatus and sets the status
 * strip, icon, label and label color to match. The item is also kept as JSON in the row's
 * contentDescription.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.parts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.databinding.ItemAssigneeBinding
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskStatus
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable

class AssigneeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Built once per holder from itemView and reused by every bind call.
     */
    val binding = ItemAssigneeBinding.bind(itemView)

    fun bind(item: ActionMessage, appSession: AppSession) {

        // The JSON string replaces any spoken description for the row, so anything that reads
        // contentDescription gets the serialized item.
        binding.root.contentDescription = item.toJson()  // saving json in contentDescription

        // The lookup also finds deleted users. When nobody matches, the name text and the avatar
        // inputs are all null.
        val joinedUser = appSession.getJoinedOrDeletedUserById(item.assigneeId)
        binding.tvName.text = joinedUser?.name
        binding.ivAvatar.setUserAvatar(joinedUser?.avatarPath, joinedUser?.name)

        val currentTaskStatus = TaskListAdapter.getTaskStatus(item)
        // OVERDUE hides the small status icon, while PENDING and COMPLETED make it visible again.
        // This matters because RecyclerView reuses holders across rows. Each branch sets the strip
        // background, label text and label color together.
        when (currentTaskStatus) {
            TaskStatus.OVERDUE -> {
                binding.ivStatusMain.background = binding.root.context.getDrawable(R.color.red)
                binding.ivStatus.gone()
                binding.tvStatus.text = binding.root.context.getString(R.string.overdue)
                binding.tvStatus.setTextColor(getCompatColor(binding.root.context, R.color.red))
            }

            TaskStatus.PENDING -> {
                binding.ivStatusMain.background =
                    binding.root.context.getDrawable(R.color.leadStatusColor)
                binding.ivStatus.visible()
                binding.ivStatus.setImageDrawable(binding.root.context?.getCompatDrawable(R.drawable.ic_pending))
                binding.tvStatus.text = binding.root.context.getString(R.string.pending)
                binding.tvStatus.setTextColor(getCompatColor(binding.root.context, R.color.grey))
            }

            TaskStatus.COMPLETED -> {
                binding.ivStatusMain.background = binding.root.context.getDrawable(R.color.green)
                binding.tvStatus.text = binding.root.context.getString(R.string.completed)
                binding.ivStatus.visible()
                binding.ivStatus.setImageDrawable(binding.root.context?.getCompatDrawable(R.drawable.ic_complete))
                binding.tvStatus.setTextColor(getCompatColor(binding.root.context, R.color.green))
            }

            else -> {}
        }


    }

}
