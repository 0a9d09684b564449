/*
 * Drives the two-page roles screen. The first page, AddRolesFragment at index 0 of the adapter's
 * fragments, adds and renames roles. The second page, OrganiseRolesFragment at index 1, sets which
 * role another reports to. row finds a bound view holder by its text or by its open input. type
 * enters a title in a row, confirms it with the done icon and waits for it to show. Every result
 * is checked on the backend through moreState().roles.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.moreState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.top
import tech.jalvilia.goodwork.app.features.home.more.MoreTestSupport.waitFor
import tech.jalvilia.goodwork.app.features.home.more.roles.parts.AddRolesItemViewHolder
import tech.jalvilia.goodwork.app.features.home.more.roles.parts.OrganiseRoleViewHolder
import tech.jalvilia.goodwork.app.features.home.more.texts

@RunWith(RobolectricTestRunner::class)
class RolesFragmentTest {
    @Before
    fun setUp() = MoreTestSupport.start()

    @After
    fun tearDown() = BackendServer.stop()

    /**
     * With a null name it waits for the row whose title field is visible, which is the row open
     * for input. With a name it wants a row whose texts include that name and whose name label is
     * not GONE, so a row open for editing is skipped. Positions run from 0 to the adapter's
     * itemCount, or none if there is no adapter.
     */
    private fun RecyclerView.row(name: String?): RecyclerView.ViewHolder = waitFor {
        (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it) }
            .firstOrNull { name == null && (it as AddRolesItemViewHolder).binding.etTitle.visibility == View.VISIBLE || name != null && name in it.itemView.texts() && (it as? AddRolesItemViewHolder)?.binding?.tvName?.visibility != View.GONE }
    }

    private fun AddRolesFragment.type(row: RecyclerView.ViewHolder, name: String) {
        (row as AddRolesItemViewHolder).binding.etTitle.setText(name)
        row.ivDone.performClick()
        // Waits until the typed name shows as a settled row, so the next type call finds the input
        // row again.
        binding.rvItems.row(name)
    }

    @Test
    fun addsRenamesAndOrdersRoles() {
        MoreTestSupport.signUp("+15550000003", "Widgets Inc")
        MoreTestSupport.open(RolesFragment.newInstance()).use { scenario ->
            val roles = top<RolesFragment>(scenario)
            val add = roles.adapter!!.fragments[0] as AddRolesFragment
            add.type(add.binding.rvItems.row(null), "Manager")
            add.type(add.binding.rvItems.row(null), "Clerk")
            (add.binding.rvItems.row("Clerk") as AddRolesItemViewHolder).binding.tvName.performLongClick()
            add.type(waitFor { (add.binding.rvItems.findViewHolderForAdapterPosition(1) as? AddRolesItemViewHolder)?.takeIf { it.binding.etTitle.visibility == View.VISIBLE } }, "Cashier")
            // Renaming replaces Clerk, so the backend holds exactly Manager then Cashier.
            assertEquals(listOf("Manager", "Cashier"), moreState().roles.map { it.name })

            add.binding.btnNext.performClick()
            val organise = roles.adapter!!.fragments[1] as OrganiseRolesFragment
            (organise.binding.rvData.row("Cashier") as OrganiseRoleViewHolder).llTapToSelect.performClick()
            // The popup is read as Robolectric's latest popup window, and the Manager entry is
            // found in it by text.
            val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
            val found = ArrayList<View>().also { popup.contentView.findViewsWithText(it, "Manager", View.FIND_VIEWS_WITH_TEXT) }
            found.first().performClick()
            organise.binding.btnDone.performClick()
            val manager = moreState().roles.first { it.name == "Manager" }
            // Waits until Cashier's reportsTo on the backend equals Manager's id, after done is
            // pressed.
            waitFor { moreState().roles.first { it.name == "Cashier" }.reportsTo == manager.id }
        }
    }
}
