/*
 * Callback that starts the file picker for document types and delivers the result to the
 * fragment's result launcher.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import tech.jalvilia.goodwork.app.utils.FileTypes
import tech.jalvilia.goodwork.app.utils.requestFilesPicker

internal class PickDocumentsAction(private val fragment: ChatDetailsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.requestFilesPicker(fragment.resultLauncher, FileTypes.DOCUMENTS, true)
    }
}
