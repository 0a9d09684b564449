/*
 * Adds a picked contact's id to the request's employee assignees; nothing happens when assignees
 * or its employee list is null.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

class AddContactAssignee(
    private val request: CreateActionMessageRequest
): Function1<Contact, Unit> {

    override fun invoke(it: Contact) {
        // The safe calls skip evaluating the argument, so the id!! throws only when the employee
        // list exists.
        request.assignees?.employees?.add(it.id!!)
    }
}
