/*
 * Callback that opens the photo and video picker through the fragment's result launcher.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import tech.jalvilia.goodwork.app.utils.requestPhotoVideoPicker

internal class PickPhotoVideoAction(private val fragment: ChatDetailsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.requestPhotoVideoPicker(fragment.resultLauncher, true)
        // The pick-files hint is posted with a delay of 500, after the picker has been requested.
        fragment.postDelayed(500, ShowPickFilesHintAction(fragment))
    }
}
