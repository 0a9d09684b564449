/*
 * Hosts a two-page ViewPager for creating or editing a team, with page 0 reached by goToNameTeam
 * and page 1 by goToCreateTeam. Search box queries go to the adapter's f2 fragment, and the box is
 * shown only while page 1 is selected. When f2 reports an invalid name, f1 is validated and the
 * pager returns to page 0. Both the toolbar's navigation button and the system back press open the
 * same confirmation dialog.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.FragmentManageTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.PageAdapter
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamFragment
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class ManageTeamFragment: BaseFragment<NewTeamViewModel, FragmentManageTeamBinding>(NewTeamViewModel::class) {

  companion object {
    /**
     * A null teamId means a new team is being created, and isEditingTeam reads this same ARG_TEAM
     * key.
     */
    fun newInstance(teamId: String? = null): Fragment = ManageTeamFragment().apply {
      arguments = Bundle().apply {
        putString("ARG_TEAM", teamId)
      }
    }
  }

  override fun getLayoutId() = R.layout.fragment_manage_team

  var adapter: PageAdapter? = null
  /**
   * Kept so the dialog's discard button can switch this callback off before it repeats the back
   * press.
   */
  private var backCallback: OnBackPressedCallback? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.setNavigationOnClickListener {
      onClickBack()
    }
    // Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed
    // and cannot fire on a dead binding.
    activity?.onBackPressedDispatcher?.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onClickBack()
        }
      }.also { backCallback = it }
    )
    val context = context
    // newInstance does not put this key, so the value is false when arguments exist and null only
    // when there are none.
    val signUpFlow = arguments?.getBoolean("ARG_IS_SIGN_UP_FLOW")
    adapter = PageAdapter(context, signUpFlow, childFragmentManager)
    binding.vpData.adapter = adapter
    binding.tabLayout.setupWithViewPager(binding.vpData)

    // Hidden at first because page 0 is selected; the page listener below shows it again for page
    // 1.
    binding.searchView.gone()
    binding.searchView.setOnQueryTextFocusChangeListener { view, isHasFocus ->
      binding.ivLogo.visibilityDependsFlag(!isHasFocus)
      // On every focus change the width limit is lifted, so the box can stretch across the toolbar
      // while the logo is hidden.
      binding.searchView.maxWidth = Integer.MAX_VALUE
    }
    // Only the search method of f2's actual type is called, and if f2 is of neither type the query
    // is dropped.
    binding.searchView.handle { q ->
      if(adapter?.f2 is NewTeamFragment){
        (adapter?.f2 as NewTeamFragment)?.search(q)
      }
      if(adapter?.f2 is EditTeamFragment){
        (adapter?.f2 as EditTeamFragment)?.search(q)
      }
    }

    // This hook is set only once, in onViewCreated, and only if the adapter has already created f2
    // by then.
    if(adapter?.f2 is NewTeamFragment){
      (adapter?.f2 as NewTeamFragment)?.onNameInvalid = {
        adapter?.f1?.validate()
        goToNameTeam()
      }
    }
    if(adapter?.f2 is EditTeamFragment){
      (adapter?.f2 as EditTeamFragment)?.onNameInvalid = {
        adapter?.f1?.validate()
        goToNameTeam()
      }
    }
    binding.vpData.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
      override fun onPageScrollStateChanged(state: Int) {
      }
      override fun onPageScrolled(position: Int, positionOffset: Float,positionOffsetPixels: Int) {
      }
      override fun onPageSelected(item: Int) {
        // Page 1 is the only page that shows the search box.
        binding.searchView.visibilityDependsFlag(item == 1)
      }
    })
  }

  fun isEditingTeam() = arguments?.getString("ARG_TEAM") != null

  fun goToNameTeam() {
    binding.vpData.setCurrentItem(0)
  }

  fun goToCreateTeam() {
    binding.vpData.setCurrentItem(1)
  }

  /**
   * For example, opened with teamId "42" the dialog uses the editing title and continue_editing
   * button, and with no teamId it uses the creation texts. The body and the discard label stay the
   * same in both cases.
   */
  fun onClickBack(){
    val title = if(isEditingTeam()) activity?.getString(R.string.cancel_team_editing) else
      activity?.getString(R.string.cancel_team_creation)
    val rightBtnText = if(isEditingTeam()) activity?.getString(R.string.continue_editing) else
      activity?.getString(R.string.continue_creation)
    activity?.let {
      AppDialog()
        .title(title)
        .body(it.getString(R.string.cancel_team_creation_text))
        .leftButtonCallback {
          // Disabled first, so that back leaves the screen instead of asking again.
          backCallback?.isEnabled = false
          it.onBackPressed()
        }
        .leftButtonText(it.getString(R.string.discard_team))
        .rightButtonText(rightBtnText)
        .build(it).show()
    }
  }
}
