/*
 * Shows templates in a RecyclerView and turns taps into the position callbacks passed in, leaving
 * any data change to the caller. The list is replaced wholesale by replaceAll or emptied by clear,
 * and each call redraws every row. An expanded row shows its action buttons, with Remove and Edit
 * only when permitted. It either enables Send or disables it with a message that can link to the
 * organization owner.
 */
package tech.jalvilia.goodwork.app.features.home.library.parts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemFormBinding
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.makeLinks
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

class TemplatesListAdapter(
    val appSession: AppSession,
    val onClickItem: (Int) -> Unit,
    val onClickOwner: () -> Unit,
    val onClickRemove: (Int) -> Unit,
    val onClickSend: (Int) -> Unit,
    val onClickAskToFill: (Int) -> Unit,
    val onClickEdit: (Int) -> Unit
) :
    RecyclerView.Adapter<TemplatesListAdapter.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder; change it through replaceAll or clear so the view is
     * notified.
     */
    var list = arrayListOf<Template>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount() = list.size

    /**
     * Copies newList into the existing list instead of keeping its reference, so later changes to
     * newList do not reach the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceAll(newList: List<Template>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemFormBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Template) {
            // Listeners read bindingAdapterPosition at click time, so they stay correct after
            // items move. It can be RecyclerView.NO_POSITION while the row is being removed.
            binding.root.setOnClickListener {
                onClickItem(bindingAdapterPosition)
            }
            binding.tvTitle.text = item.name
            binding.tvDescription.text = item.type?.capitalize()
            binding.ivRemove.setOnClickListener {
                onClickRemove(bindingAdapterPosition)
            }
            binding.btnSend.setOnClickListener {
                onClickSend(bindingAdapterPosition)
            }
            binding.ivEdit.setOnClickListener {
                onClickEdit(bindingAdapterPosition)
            }
            binding.btnAskToFill.setOnClickListener {
                onClickAskToFill(bindingAdapterPosition)
            }
            // Each view changed here is reset in the else branch, because a recycled row would
            // otherwise keep the previous item's state.
            if (item.isExpanded) {
                binding.root.background =
                    binding.root.context?.let { getCompatDrawable(it, R.color.formSelected) }
                binding.llButtons.visible()
                // canDelete and canEdit are nullable, so null counts as not allowed.
                binding.ivRemove.visibilityDependsFlag(item.canDelete == true)
                binding.ivEdit.visibilityDependsFlag(item.canEdit == true)

                // Only an explicit false disables Send; null falls through to the enabled branch.
                if (item.canSend == false) {
                    binding.btnSend.isEnabled = false
                    binding.tvCantSend.visible()
                    // Put the owner's name in place of the placeholder and make it a clickable link
                    if (item.canSendMessage?.contains("%owner_link%") == true) {
                        // The same owner name is then given to makeLinks, which makes that text a
                        // grey clickable span that calls onClickOwner. The !! throws if there is
                        // no current organization or owner name.
                        binding.tvCantSend.text = item.canSendMessage!!.replace(
                            "%owner_link%",
                            appSession.currentOrganization?.owner?.name!!
                        )
                        binding.tvCantSend.makeLinks(
                            arrayOf(
                                Triple(
                                    appSession.currentOrganization?.owner?.name!!,
                                    View.OnClickListener {
                                        onClickOwner()
                                    },
                                    R.color.grey
                                )
                            ),
                            true
                        )
                    } else {
                        // Without the token the message is shown as it is, with no link.
                        binding.tvCantSend.text = item.canSendMessage
                    }
                } else {
                    binding.btnSend.isEnabled = true
                    binding.tvCantSend.gone()
                }
            } else {
                binding.root.background = binding.root.context?.let {
                    getCompatDrawable(it, R.color.white)
                }

                // Collapsed rows hide the buttons and the cannot-send text.
                binding.llButtons.gone()
                binding.ivRemove.gone()
                binding.ivEdit.gone()
                binding.tvCantSend.gone()
            }
        }
    }
}
