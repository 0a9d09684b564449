/*
 * Callback that receives a create-action request and passes it to the static checklist creator on
 * TasksViewModel.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel

internal class CreateChecklistAction(val fragment: ChatDetailsFragment) :
    Function1<CreateActionMessageRequest, Unit> {
    override fun invoke(it: CreateActionMessageRequest) {
        // Besides the request, the creator gets the fragment's context, its view model and that
        // view model's action message repository.
        TasksViewModel.createChecklist(
            fragment.context,
            fragment.viewModel,
            fragment.viewModel.actionMessageRepo,
            it
        )
    }
}
