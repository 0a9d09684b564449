/*
 * Sets an account's teams within the session's current organization. invoke wraps the given team
 * ids in a request and sends it to the teams repository.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import tech.jalvilia.goodwork.app.data.models.requests.UpdateAccountTeamsRequest

internal class UpdateAccountTeamsSender(
    private val viewModel: ContactDetailsViewModel,
    private val account: Int?,
    private val teams: ArrayList<Int>,
) {

    /**
     * When no organization is current, the organization id passed is null rather than the call
     * failing.
     */
    operator fun invoke() =
        viewModel.teamsRepo.updateAccountTeams(
            viewModel.appSession.currentOrganization?.id,
            account,
            UpdateAccountTeamsRequest().apply {
                teamsIds = teams
            }
        )
}
