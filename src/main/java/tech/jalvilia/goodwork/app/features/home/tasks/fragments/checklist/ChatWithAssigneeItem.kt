/*
 * Builds the chat popup item, whose label joins the localized chat_with text and the assignee's
 * name. Its callback opens the chat through the fragment.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import tech.jalvilia.goodwork.app.R

class ChatWithAssigneeItem(
    private val fragment: ChecklistDetailsFragment
) : (MaterialPopupMenuBuilder.ItemHolder) -> Unit {

    override fun invoke(itemHolder: MaterialPopupMenuBuilder.ItemHolder) {
        itemHolder.apply {
            icon = R.drawable.ic_chatbox_outline__1_
            label = StringBuilder().run {
                append(fragment.getString(R.string.chat_with))
                append(" ")
                // If the checklist, its assignee or the name is null, an empty string is appended
                // instead, so the label ends with the chat_with text and a trailing space.
                append(fragment.checklist?.assignee?.name.orEmpty())
                toString()
            }
            callback = ChatWithAssigneeAction(fragment = fragment)
        }
    }
}
