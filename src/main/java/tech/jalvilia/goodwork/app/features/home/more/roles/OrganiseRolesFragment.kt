/*
 * Lists the organisation's roles and lets the user choose, for each one, the role it reports to,
 * then hands the edited list to the view model. Roles arrive from the session's roles controller
 * and fill a shared data source. Tapping a row's select area works out which roles that row may
 * not report to, namely itself and everything beneath it. It then opens a popup of the other roles
 * plus a clear item. A choice writes reportsTo on that role object and redraws only its row; Done
 * sends a snapshot of the list.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.databinding.FragmentOrganiseRolesBinding
import tech.jalvilia.goodwork.app.features.home.more.roles.parts.OrganiseRoleViewHolder
import timber.log.Timber

class OrganiseRolesFragment: BaseFragment<RolesViewModel, FragmentOrganiseRolesBinding>(RolesViewModel::class) {

    /**
     * Shared by the list, the popup handlers and the Done button; items are edited in place rather
     * than replaced.
     */
    val dataSource: DataSource<OrganisationRole> = dataSourceTypedOf<OrganisationRole>()

    companion object {

        fun newInstance() = OrganiseRolesFragment()
    }

    override fun getLayoutId() = R.layout.fragment_organise_roles

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()

        // If the controller or its observable is null, nothing is observed and the list stays
        // empty; each emission replaces the whole list contents.
        viewModel.appSession.organisationRolesController?.onRolesObtained?.observe(viewLifecycleOwner, Observer {
            dataSource.clear()
            dataSource.addAll(it)
        })

        binding.btnDone.setOnClickListener {
            // toList passes a snapshot holding the current reportsTo values.
            viewModel.organizeOrganisationRoles(dataSource.toList())
        }

    }

    private fun initList() {
        binding.rvData.setup {
            withLayoutManager(LinearLayoutManager(context))
            withDataSource(dataSource)
            withItem<OrganisationRole, OrganiseRoleViewHolder>(R.layout.item_organise_role) {
                onBind(::OrganiseRoleViewHolder) { index, item ->
                    bind(item)
                }
                onClick {

                }
                // Only taps on llTapToSelect open the menu, since the whole-row onClick does
                // nothing.
                onChildViewClick(OrganiseRoleViewHolder::llTapToSelect) { index, view ->
                    onClickSelectRole(index, view)
                }
            }
        }
    }

    private fun onClickSelectRole(index: Int, view: View) {
        val activity = activity ?: return

        val theView = view
        val selectedId = dataSource[index].id
        // Holds Int? so a role with a null id can still be added and compared.
        val rolesForExclude = ArraySet<Int?>()
        rolesForExclude.add(selectedId)

        // Seeds the set with the selected role's direct reports before the loop looks deeper.
        dataSource.toList().filter { it.reportsTo != null }.forEach {
            if (it.reportsTo?.id == selectedId)
                rolesForExclude.add(it.id)
        }

        // Collect the roles below the selected one, so it can't be made to report to them
        var shouldRepeat = true
        // Repeats until a pass adds nothing; because the set ignores duplicates and roles are
        // finite, this ends even with a reporting cycle. Example: with B reporting to A and C to
        // B, selecting A seeds {A,B}, pass one adds C, and pass two adds nothing, so the result is
        // {A,B,C}.
        while (shouldRepeat) {
            val sizeBefore = rolesForExclude.size
            if (rolesForExclude.any { it != selectedId }) {
                rolesForExclude.filter { it != selectedId }.forEach { selectedRoleId ->
                    if (dataSource.toList().any { it.reportsTo?.id == selectedRoleId }) {
                        dataSource.toList().forEach {
                            if (it.reportsTo?.id == selectedRoleId)
                                rolesForExclude.add(it.id)
                        }
                    }
                }
            }
            shouldRepeat = rolesForExclude.size != sizeBefore
        }

        Timber.d("rolesForExclude ${rolesForExclude.size}")
        Timber.d("dataSource ${dataSource.size}")

        // Declared before assignment so the item click handlers built inside the menu can dismiss
        // it.
        var menu: MaterialPopupMenu? = null
        menu = popupMenu {
            dropdownGravity = Gravity.END
            dropDownVerticalOffset = theView.height
            fixedContentWidthInPx = theView.width
            section {
                dataSource.toList().forEach { toSelect ->
                    if (toSelect.id !in rolesForExclude) {
                        customItem {
                            layoutResId = R.layout.view_custom_dropdown_item
                            viewBoundCallback = { view ->
                                val text = view.findViewById<TextView>(R.id.tv_text)
                                text.text = toSelect.name
                                text.setOnClickListener {
                                    // Changes the existing item object; invalidateAt rebinds just
                                    // this row.
                                    dataSource[index].reportsTo = toSelect
                                    dataSource.invalidateAt(index)
                                    menu?.dismiss()
                                }
                            }
                        }
                    }
                }
                // Always appended last; it sets reportsTo to null so the role reports to no one.
                customItem {
                    layoutResId = R.layout.view_custom_dropdown_item
                    viewBoundCallback = { view ->
                        view.background = null
                        val text = view.findViewById<TextView>(R.id.tv_text)
                        text.text = getString(R.string.clear_all)
                        text.setOnClickListener {
                            dataSource[index].reportsTo = null
                            dataSource.invalidateAt(index)
                            menu?.dismiss()
                        }
                    }
                }
            }
        }
        // Anchored to the tapped view, opening below it at the same width.
        menu.show(activity, theView)

    }
}
