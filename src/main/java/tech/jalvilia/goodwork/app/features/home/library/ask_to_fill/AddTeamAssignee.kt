/*
 * Adds a picked team's id, converted with toInt(), to the request's team assignees when that list
 * exists.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest

class AddTeamAssignee(
    private val request: CreateActionMessageRequest
) : Function1<Team, Unit> {
    override fun invoke(team: Team) {
        // A null team id throws here only if the team list is present.
        request.assignees?.teams?.add(team.id!!.toInt())
    }
}
