package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow

import tech.jalvilia.goodwork.app.data.OrganisationLocation

/**
 * Loads the locations of the user's current organisation.
 *
 * @param model The ContactDetailsViewModel instance providing access to necessary data and repositories.
 */
class LocationsLoader(
    private val model: ContactDetailsViewModel,
) {
    /**
     * Returns a flow that emits the list of locations of the current organisation.
     */
    operator fun invoke(unit: Unit): Flow<ArrayList<OrganisationLocation>> =
        model.organisationLocationsRepo.getOrganisationLocations(
            organization = model.appSession.currentOrganization?.id,
        )
}
