/*
 * Builds the roles screen as a two-tab pager. The add/edit page sits at position 0 and the
 * organise page at position 1, with tab titles taken from RolesPageAdapter. The add page's
 * onClickNext callback moves the pager to index 1, so it relies on that order of adds. The
 * toolbar's back arrow hands off to the activity's back handling.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentRolesBinding

class RolesFragment : BaseFragment<RolesViewModel, FragmentRolesBinding>(RolesViewModel::class) {

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = RolesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_roles
    }

    var adapter: RolesPageAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // The child fragment manager is used because the pages are nested inside this fragment,
        // and a new adapter is made each time the view is created.
        adapter = RolesPageAdapter(this.context, childFragmentManager)
        val addRolesFragment = AddRolesFragment.newInstance()
        val organiseFragment = OrganiseRolesFragment.newInstance()
        addRolesFragment.onClickNext = {
            binding.vpData.currentItem = 1
        }
        // The add order must match the adapter's fixed titles and its count of 2.
        adapter?.fragments?.add(addRolesFragment)
        adapter?.fragments?.add(organiseFragment)
        binding.vpData.adapter = adapter
        // Tabs take their labels from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.vpData)
    }
}
