/*
 * Holds one ActionMessage; reading data before Gson assigns it throws
 * UninitializedPropertyAccessException.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import tech.jalvilia.goodwork.app.data.models.ActionMessage

class GetActionMessageResponse {

    lateinit var data: ActionMessage
        private set
}
