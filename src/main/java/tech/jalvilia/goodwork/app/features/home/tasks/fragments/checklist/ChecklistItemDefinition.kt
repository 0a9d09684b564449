/*
 * Wires each checklist row in the fragment's recyclical list to the fragment and its view model.
 * Edit state lives on the item itself: isEditMode and newSummary are read here, and a row is
 * redrawn with invalidateAt after the flag changes. A creator's long click starts editing. The
 * done icon then sends an update or an add request, and the remove icon deletes after
 * confirmation.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.itemdefinition.onChildViewClick

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessageItem
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemChecklistViewHolder
import tech.jalvilia.goodwork.app.utils.visible

internal class ChecklistItemDefinition(val fragment: ChecklistDetailsFragment) :
    (ItemDefinition<ActionMessageItem, ItemChecklistViewHolder>) -> Unit {
    override fun invoke(
        definition: ItemDefinition<ActionMessageItem, ItemChecklistViewHolder>
    ) {
        // The three lambdas given to bind toggle the item through the view model, cancel the row,
        // and forward image taps with their position.
        definition.onBind(::ItemChecklistViewHolder) { index, item ->
            bind(
                fragment.viewModel.appSession,
                item,
                fragment.checklist?.actionMessage?.teamworkMode,
                { fragment.viewModel.toggleItem(fragment.checklist?.id, item) },
                {
                    // An item being edited just leaves edit mode and is redrawn; otherwise the row
                    // is removed from the list and tvAddItem is shown again.
                    if (item.isEditMode) {
                        item.isEditMode = false
                        fragment.dataSourceItems.invalidateAt(index)
                    } else {
                        fragment.dataSourceItems.remove(item)
                        fragment.binding.tvAddItem.visible()
                    }
                },
                { position, view ->
                    fragment.onClickItemImage(view, position, item)
                }
            )
        }
        // Plain taps do nothing; editing starts on a long click.
        definition.onClick { }
        // Only the creator can start editing; only the clicked position is rebound so the row
        // picks up the new flag.
        definition.onLongClick { index ->
            if (fragment.isICreator()) {
                item.isEditMode = true
                fragment.dataSourceItems.invalidateAt(index)
            }
        }
        definition.onChildViewClick(ItemChecklistViewHolder::ivDone) { _, _ ->
            if (item.newSummary.isEmpty()) {
                fragment.viewModel.showFailToast(
                    fragment.context,
                    fragment.getString(R.string.summary_requaired)
                )
            } else {
                // The edit flag picks between updating the existing item by its id and adding a
                // new one; both requests carry only the summary.
                if (item.isEditMode) {
                    fragment.viewModel.updateItemFromChecklist(
                        fragment.checklist?.id,
                        item.id,
                        CreateActionMessageRequest.Item().apply {
                            summary = item.newSummary
                        }
                    )
                } else {
                    fragment.viewModel.addItemToChecklist(
                        fragment.checklist?.id,
                        CreateActionMessageRequest.Item().apply {
                            summary = item.newSummary
                        }
                    )
                }
            }
        }
        // No dialog appears while the fragment has no activity.
        definition.onChildViewClick(ItemChecklistViewHolder::ivRemove) { index, _ ->
            fragment.activity?.let { activity ->
                AppDialog()
                    .title(fragment.getString(R.string.delete_checklist_item, item.summary))
                    .rightButtonCallback {
                        // The id is read from the data source at the clicked index when delete is
                        // confirmed.
                        fragment.viewModel.deleteItemFromChecklist(
                            fragment.checklist?.id,
                            (fragment.dataSourceItems[index] as ActionMessageItem).id
                        )
                    }
                    .leftButtonText(fragment.getString(R.string.cancel))
                    .rightButtonText(fragment.getString(R.string.delete))
                    .build(activity)
                    .show()
            }
        }
    }
}
