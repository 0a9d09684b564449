/*
 * Switches a task description block between a read-only title/summary state and an edit state. The
 * caller must call initDescriptionFlow once to wire the clicks. Clear and save copy text from the
 * edit field into the display text, return to the read state and ask the caller to re-check the
 * send button. checkDescriptionState updates the title for empty or filled text and, after a short
 * delay, collapses descriptions longer than three lines behind an arrow toggle.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task

import android.app.Activity
import java.util.Timer
import java.util.TimerTask
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutTaskDescriptionBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.visible

class DescriptionController(
    val activity: Activity?,
    val binding: LayoutTaskDescriptionBinding,
    val onValidateSendBtn: () -> Unit,
    val onSetSateEnterDescription: () -> Unit,
    val onHideStateEnterDescription: () -> Unit,
) {
    fun initDescriptionFlow() {
        binding.llDescriptionTitle.setOnClickListener {
            setSateEnterDescription()
        }
        // Both the edit field and the display text are emptied before leaving edit mode. This lets
        // checkDescriptionState see empty text and switch the title back to the add-description
        // string.
        binding.llClearDescription.setOnClickListener {
            binding.etDescription.setText("")
            binding.tvDescription.text = ""
            hideStateEnterDescription()
            onValidateSendBtn.invoke()
        }
        binding.btnDescriptionBack.setOnClickListener {
            hideStateEnterDescription()
        }
        // Only save copies the edited text into the display view; back leaves the previous display
        // text unchanged.
        binding.btnDescriptionSave.setOnClickListener {
            binding.tvDescription.text = binding.etDescription.text.toString()
            hideStateEnterDescription()
            binding.root.context.hideKeyboard(it)
            onValidateSendBtn.invoke()
        }

        binding.ivArrowDescriptionMore.setOnClickListener {
            binding.tvDescription.toggle()
            if (binding.tvDescription.isExpanded) {
                binding.ivArrowDescriptionMore.rotation = 0f
            } else {
                binding.ivArrowDescriptionMore.rotation = 180f
            }
        }
    }

    private fun setSateEnterDescription() {
        binding.llDescriptionEdit.visible()
        binding.llDescriptionTitle.gone()
        binding.llClearDescription.visible()
        onSetSateEnterDescription.invoke()
    }

    /**
     * Rebuilds the read-only state from the current display text, then notifies the caller.
     */
    private fun hideStateEnterDescription() {
        binding.llDescriptionEdit.gone()
        binding.llDescriptionTitle.visible()
        binding.llClearDescription.gone()
        checkDescriptionState()
        onHideStateEnterDescription.invoke()
    }

    /**
     * Can also be called from outside, for example after the display text is set in code, to
     * refresh the title and collapse state.
     */
    fun checkDescriptionState() {
        if (binding.tvDescription.text.toString().isEmpty()) {
            binding.tvDescriptionTitle.text = activity?.getString(R.string.add_description)
            binding.tvDescription.gone()
            binding.llClearDescription.gone()
        } else {
            binding.tvDescriptionTitle.text = activity?.getString(R.string.description)
            binding.tvDescription.visible()
            binding.llClearDescription.visible()
        }
        binding.ivArrowDescriptionMore.gone()
        // The view is fully expanded and the arrow hidden first. That way the delayed check below
        // measures the full line count, and short text never shows the arrow.
        binding.tvDescription.expand()
        // Wait for layout so the line count is known, then collapse long descriptions
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling the one-shot timer inside its task ends the timer thread after the
                // single run.
                timer.cancel()
                // If activity is null, the collapse check is skipped and the text stays expanded.
                activity?.runOnUiThread {
                    // For example, a five-line description collapses and shows the arrow, while a
                    // three-line one stays fully shown.
                    if (binding.tvDescription.lineCount > 3) {
                        binding.tvDescription.collapse()
                        binding.ivArrowDescriptionMore.rotation = 0f
                        binding.ivArrowDescriptionMore.visible()
                    }
                }
            }
        }, 100)
    }
}
