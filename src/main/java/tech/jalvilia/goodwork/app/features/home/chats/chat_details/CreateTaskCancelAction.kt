/*
 * Runs when the task-creation dialog is cancelled. If files are still uploading, it asks the user
 * whether to cancel the upload or wait.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import androidx.fragment.app.FragmentActivity
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import timber.log.Timber

internal class CreateTaskCancelAction(
    val fragment: ChatDetailsFragment,
    val activity: FragmentActivity
) :
    Function0<Unit> {
    override fun invoke() {
        Timber.d("createTaskDialogController onCancelListener")
        // Comparing with true treats a null flag as not uploading, so no dialog is shown then.
        // Only the left button gets a callback, CancelUploadAction; the right button only gets its
        // text.
        if (fragment.viewModel.filesIsUploading == true) {
            AppDialog()
                .title(activity.getString(R.string.cancal_file_attachmet))
                .leftButtonCallback(CancelUploadAction(fragment))
                .leftButtonText(activity.getString(R.string.cancel_upload))
                .rightButtonText(activity.getString(R.string.wait))
                .build(activity).show()
        }
    }
}
