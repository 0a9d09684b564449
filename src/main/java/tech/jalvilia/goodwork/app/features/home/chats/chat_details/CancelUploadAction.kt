/*
 * Zero-argument callback that asks the chat details view model to cancel the file upload.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

internal class CancelUploadAction(val fragment: ChatDetailsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.cancelUploadFile()
    }
}
