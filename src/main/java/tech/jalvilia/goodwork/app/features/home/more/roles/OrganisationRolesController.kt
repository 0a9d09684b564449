/*
 * Holds three LiveData streams, for organisation roles, locations and account roles, that
 * observers can watch for posted lists; nothing in this class posts to them.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles

import androidx.lifecycle.MutableLiveData
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.models.OrganisationRole

class OrganisationRolesController {
    var onRolesObtained: MutableLiveData<ArrayList<OrganisationRole>> = MutableLiveData()
    var onLocationsObtained: MutableLiveData<ArrayList<OrganisationLocation>> = MutableLiveData()
    var onAccountRolesObtained: MutableLiveData<ArrayList<AccountRole>> = MutableLiveData()

}
