/*
 * Drives the locations screen through adding, editing and deleting one location. Each step taps a
 * button on the fragment that top returns for the scenario, then polls with waitFor, because saves
 * finish asynchronously. Results are checked twice: in the visible list and in the backend state
 * read through moreState(). The list fragment taken after the add is reused later to reach the row
 * for the delete.
 */
package tech.jalvilia.goodwork.app.features.home.more.locations

import backend.BackendServer
import backend.moreState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.texts

@RunWith(RobolectricTestRunner::class)
class LocationsFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun addsEditsAndDeletesALocation() {
        MoreTestSupport.signUp("+15550000002", "Widgets Inc")
        MoreTestSupport.open(LocationsFragment.newInstance()).use { scenario ->
            top<LocationsFragment>(scenario).binding.btnAdd.performClick()
            val add = top<AddLocationFragment>(scenario)
            add.binding.etName.editText.setText("Kyiv office")
            add.binding.etCity.text = "Kyiv"
            add.binding.btnSave.performClick()
            val list = top<LocationsFragment>(scenario)
            // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, and
            // takeIf keeps the block null until the row's texts include the new name.
            waitFor { list.binding.rvData.findViewHolderForAdapterPosition(0)?.itemView?.texts()?.takeIf { "Kyiv office" in it } }
            // The city goes into the picker field's text instead of being typed, and it is checked
            // on the backend record under the "city" key.
            assertEquals("Kyiv", moreState().locations.single().values["city"])

            // Tapping the existing row opens AddLocationFragment again, this time on that
            // location, as the next line expects.
            list.binding.rvData.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val edit = top<AddLocationFragment>(scenario)
            edit.binding.etName.editText.setText("Lviv office")
            edit.binding.btnSave.performClick()
            waitFor { top<LocationsFragment>(scenario).binding.rvData.findViewHolderForAdapterPosition(0)?.itemView?.texts()?.takeIf { "Lviv office" in it } }

            (list.binding.rvData.findViewHolderForAdapterPosition(0) as tech.jalvilia.goodwork.app.features.home.more.locations.parts.OrganisationLocationItemViewHolder).ivRemove.performClick()
            // Removal is confirmed on the backend state, not in the list, by waiting until no
            // location is left.
            waitFor { moreState().locations.isEmpty() }
        }
    }
}
