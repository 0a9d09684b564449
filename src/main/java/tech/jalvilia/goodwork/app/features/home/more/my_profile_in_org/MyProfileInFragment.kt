/*
 * Shows the user's account within the current organization, reading the organization and account
 * from viewModel.appSession and adding the avatar display of SelectImageFragment. onViewCreated
 * does all the wiring before calling super at the end: back handling, role-dependent visibility
 * and enablement, the save request and server-error display. Owners and admins can reveal the edit
 * form through tvEdit and save it. Other users see the edit form with its fields disabled, plus a
 * line naming the owner to contact. The toolbar arrow and the system back button both go through
 * onClickBack, which asks for confirmation when the fields differ from the stored account.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_profile_in_org

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAcountRequest
import tech.jalvilia.goodwork.app.databinding.FragmentMyProfileInOrgBinding
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding
import tech.jalvilia.goodwork.app.features.auth.base.SelectImageFragment
import tech.jalvilia.goodwork.app.features.home.more.my_goodwork_profile.MyGoodworkProfileFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.glideCircle
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

class MyProfileInFragment : SelectImageFragment<MyProfileInViewModel, FragmentMyProfileInOrgBinding>(MyProfileInViewModel::class) {
    companion object {
        /**
         * The bundle is empty, but attaching it means the fragment's arguments are never null.
         */
        fun newInstance(): Fragment {
            val bundle = Bundle()
            val fragment = MyProfileInFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is set through setSelectedImage and read back by getSelectedImage. It is sent with the
     * update on save, and it stays null until a file is set.
     */
    var userAvatar: DocumentFile? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            onClickBack()
        }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.tvTitle.text = getString(R.string.my_profile_in, viewModel.appSession.currentOrganization?.name)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // created enabled, so every back press goes to onClickBack while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onClickBack()
                }
            })
        binding.organization = viewModel.appSession.currentOrganization
        binding.user = viewModel.appSession.currentOrganizationAccount
        if (!binding.user?.avatarPath.isNullOrEmpty()) {
            selectImageBinding.ivAvatarUser.visible()
            selectImageBinding.ivAvatarUser.glideCircle(binding.user?.avatarPath)
            selectImageBinding.tvSelectImage.gone()
            selectImageBinding.ivRemoveAvatar.visible()
        }
        // tvSelectImage is hidden whether or not an avatar exists.
        selectImageBinding.tvSelectImage.gone()
        if (!viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin()) {
            binding.llInfo.gone()
            binding.llEdit.visible()
            binding.tvEdit.gone()
        } else {
            binding.llEdit.gone()
            binding.tvEdit.setOnClickListener {
                binding.llInfo.gone()
                binding.llEdit.visible()
                binding.tvEdit.gone()
            }
        }
        // Picking is switched off and the remove icon is hidden, which overrides the earlier
        // visible() call, so the avatar is display-only here.
        isPickerEnabled = false
        binding.layoutSelectImage.ivRemoveAvatar.gone()
        binding.btnSave.visibilityDependsFlag(viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin())
        binding.tvChangeProfileInfo.visibilityDependsFlag(!viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin())
        // A null organization or owner name is written out as the text "null" by Kotlin string
        // templates.
        binding.tvChangeProfileInfo.text = getString(R.string.to_change_your_profile_information_in) +
                " ${viewModel.appSession.currentOrganization?.name}, ${getString(R.string.please_contact_company_owner)} " +
                "${viewModel.appSession.currentOrganization?.owner?.name}."
        binding.btnSave.setOnClickListener {
            // Nothing is sent unless validateFileSize returns true.
            if (validateFileSize()) {
                viewModel.updateMyAccountInOrganization(
                    UpdateAcountRequest().apply {
                        name = binding.etName.nullableText
                        email = binding.etEmail.nullableText
                    },
                    userAvatar
                ) {
                    // This runs when the update succeeds and leaves the screen.
                    activity?.onBackPressed()
                }
            }
        }
        viewModel.onServerError.observe(
            viewLifecycleOwner,
            EventObserver {
                // Errors are checked in order: phone first, then email, and only the first message
                // of each list is shown. If neither list has a message, a toast is shown instead.
                // `?: false` treats missing errors as empty.
                if (it?.errors?.phone?.isNotEmpty() ?: false) {
                    binding.etPhone.setError(it?.errors?.phone?.get(0))
                } else if (it?.errors?.email?.isNotEmpty() ?: false) {
                    binding.etEmail.setError(it?.errors?.email?.get(0))
                } else {
                    viewModel.showFailToast(context, it?.error?.message)
                }
            })
        // For non-owners the save button is already hidden; this also disables it and locks both
        // fields.
        if (!viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin()) {
            binding.etEmail.setFieldEnabled(false)
            binding.etName.setFieldEnabled(false)
            binding.btnSave.isEnabled = false
        }
        // This screen is closed first, and then the Goodwork profile fragment is added.
        binding.tvGoodworkProfile.setOnClickListener {
            this.activity?.onBackPressed()
            addFragment(MyGoodworkProfileFragment.newInstance())
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns true if the name, phone or email field differs from the stored account.
     */
    private fun isUserMadeAnyChanges(): Boolean {
        return binding.etName.text != viewModel.appSession.currentOrganizationAccount?.name
                || binding.etPhone.text != viewModel.appSession.currentOrganizationAccount?.phone
                || binding.etEmail.nullableText != viewModel.appSession.currentOrganizationAccount?.email
    }

    /**
     * With unsaved changes, the "yes" button closes the screen through the activity. No callback
     * is set for the left "no" button here.
     */
    fun onClickBack() {
        if (isUserMadeAnyChanges()) {
            activity?.let {
                AppDialog()
                    .title(it.getString(R.string.warning))
                    .body(it.getString(R.string.discard_changes))
                    .rightButtonCallback {
                        it.onBackPressed()
                    }
                    .leftButtonText(it.getString(R.string.no))
                    .rightButtonText(it.getString(R.string.yes))
                    .build(it)
                    .show()
            }
        } else {
            activity?.onBackPressed()
        }
    }

    override val selectImageBinding get() = binding.layoutSelectImage

    override fun setSelectedImage(file: DocumentFile?) {
        userAvatar = file
    }

    override fun getSelectedImage(): DocumentFile? {
        return userAvatar
    }

    override fun getDefaultImage(): Int {
        return R.drawable.ic_load_photo
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_profile_in_org
    }

    /**
     * No URL is supplied to the base class; the existing avatar is loaded directly in
     * onViewCreated.
     */
    override fun getUserAvatarUrl(): String? {
        return null
    }
}
