/*
 * Runs a three-page wizard (form name, fields, settings) that creates or edits a form. A JSON
 * string argument is parsed into a Template; a non-null result means edit mode, and null means
 * create mode. In create mode the tabs ignore touches, so the user moves forward only through the
 * first two pages' onNext callbacks. A back press steps back one page, or on the first page shows
 * a dialog warning that all changes will be lost. The view model is also asked to load
 * organisation roles and locations when the view is created.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormBinding
import tech.jalvilia.goodwork.app.features.home.library.add_form.fragments.FormFieldsFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.fragments.FormNameFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.fragments.FormSettingsFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.AddFromPagerAdapter
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import timber.log.Timber

class AddFormFragment :
    BaseFragment<AddFormViewModel, FragmentAddFormBinding>(AddFormViewModel::class) {
    companion object {
        const val ARG_ITEM = "ARG_ITEM"
        /**
         * Calling with no item stores a null string, which later parses to a null template and so
         * opens the wizard in create mode.
         */
        fun newInstance(item: String? = null): Fragment = Bundle().also {
            it.putString(ARG_ITEM, item)
        }.let { bundle -> AddFormFragment().apply { arguments = bundle } }
    }

    var pageAdapter: AddFromPagerAdapter? = null
    var template: Template? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // A missing argument gives a null template, and malformed JSON is logged and also gives
        // null, so both cases fall back to create mode.
        template = try {
            Gson().fromJson(
                arguments?.getString(ARG_ITEM),
                Template::class.java
            )
        } catch (e: Exception) {
            Timber.d("toObject Exception ${e.message}")
            null
        }
        initAdapter()
        viewModel.getOrganisationRolesAndLocations()
        // Tied to viewLifecycleOwner so the callback is removed with the view; it is enabled from
        // the start and takes every back press, including the toolbar's.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onClickBack()
                }
            })
    }

    private fun onClickBack() {
        if (binding.vpData.currentItem == 0) {
            val title =
                if (isEditMode()) activity?.getString(R.string.cancel_form_editing) else activity?.getString(
                    R.string.cancel_form_creation
                )
            val rightText =
                if (isEditMode()) activity?.getString(R.string.keep_editing) else activity?.getString(
                    R.string.keep_creation
                )
            activity?.let { act ->
                AppDialog().title(title)
                    .body(act.getString(R.string.all_changes_will_be_lost))
                    .leftButtonCallback { act.onBackPressed() }.leftButtonText(
                        act.getString(
                            R.string.leave
                        )
                    ).rightButtonText(rightText).build(act).show()
            }
        } else {
            // From any later page, back goes one page earlier, for example from settings (2) to
            // fields (1), without asking.
            binding.vpData.currentItem = binding.vpData.currentItem - 1
        }
    }

    private fun initAdapter() {
        val list = ArrayList<Fragment>()
        val fragment1 = FormNameFragment.newInstance().apply {
            onNext = {
                this@AddFormFragment.binding.vpData.currentItem = 1
            }
        }
        val fragment2 = FormFieldsFragment.newInstance().apply {
            onNext = {
                this@AddFormFragment.binding.vpData.currentItem = 2
            }
        }
        val fragment3 = FormSettingsFragment.newInstance()
        list.add(fragment1)
        list.add(fragment2)
        list.add(fragment3)
        // With three pages the limit is 3, so every page stays alive and keeps its entered state
        // while the user moves between them.
        binding.vpData.offscreenPageLimit = list.size
        pageAdapter = AddFromPagerAdapter(context, list, childFragmentManager)
        binding.vpData.adapter = pageAdapter
        binding.tabLayout.setupWithViewPager(binding.vpData)
        if (!isEditMode())
            disableTabs()
    }

    // Blocks tab clicks so pages can only be reached through the "next" callbacks
    fun disableTabs() {
        // The first child of the TabLayout is cast to the LinearLayout holding the tab views; each
        // tab's listener returns true, which consumes the touch.
        val tabs = binding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i)).setOnTouchListener { _, _ -> true }
        }
    }

    override fun getLayoutId() = R.layout.fragment_add_form
    private fun isEditMode() = template != null
}
