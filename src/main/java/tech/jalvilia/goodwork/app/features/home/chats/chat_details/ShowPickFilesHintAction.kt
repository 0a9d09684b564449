/*
 * Callback that shows a short toast with the pick-files hint text, using the fragment's context.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import android.widget.Toast
import tech.jalvilia.goodwork.app.R

internal class ShowPickFilesHintAction(val fragment: ChatDetailsFragment) :
    Function0<Unit> {
    override fun invoke() {
        Toast.makeText(fragment.context, fragment.getString(R.string.you_can_pick_files), Toast.LENGTH_SHORT)
            .show()
    }
}
