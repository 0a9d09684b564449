/*
 * Lets the user edit the current organization's name, email-required flag and logo, using the
 * image-picking base class. The form is filled from appSession.currentOrganization, and a newly
 * picked logo is kept in orgAvatar through setSelectedImage. Save checks the file size, then
 * passes the name, the checkbox and orgAvatar to the view model and goes back on success. The
 * toolbar arrow and system back both go through onClickBack, which asks before leaving if anything
 * differs from the session copy.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_organization

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.FragmentEditOrganizationBinding
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding
import tech.jalvilia.goodwork.app.features.auth.base.SelectImageFragment
import tech.jalvilia.goodwork.app.utils.glideCircle
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

class EditOrganizationFragment : SelectImageFragment<EditOrganizationViewModel, FragmentEditOrganizationBinding>(EditOrganizationViewModel::class) {

    /**
     * Stays null until an image is picked, so any non-null value counts as an unsaved change and
     * is sent on save.
     */
    var orgAvatar: DocumentFile? = null

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = EditOrganizationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { onClickBack() }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        // These base-class flags and the existing logo are set before super.onViewCreated, which
        // is called only at the very end.
        isCompany = true
        isDarkScreen = false

        // Tied to viewLifecycleOwner so the callback is removed with the view; it sends system
        // back through the same unsaved-changes check as the toolbar.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onClickBack()
            }
        })

        // The session object is bound as is; isUserMadeAnyChanges later compares the edited fields
        // against it.
        binding.organization = viewModel.appSession.currentOrganization

        //Set orgAvatar image if there is one
        if (!binding.organization?.logoPath.isNullOrEmpty()) {
            visible(selectImageBinding.ivAvatarCompany)
            selectImageBinding.ivAvatarCompany.glideCircle(binding.organization?.logoPath)
            gone(selectImageBinding.tvSelectImage)
            visible(selectImageBinding.ivRemoveAvatar)
            //Remove the padding around the logo
            selectImageBinding.ivAvatarCompany.setPadding(0, 0, 0, 0)
        }

        //Set checkbox for email required
        binding.cbEmailRequired.isChecked = binding.organization?.emailRequired == true

        binding.btnSave.setOnClickListener {
            // If the size check fails, nothing is sent and the screen stays open.
            if (validateFileSize()) {
                viewModel.updateOrganization(
                    binding.etName.text,
                    binding.cbEmailRequired.isChecked,
                    orgAvatar,
                    onSuccess = {
                        activity?.onBackPressed()
                    })
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Compares against the session organization, not the bound copy. If emailRequired is null, the
     * box starts unchecked, and false != null makes this true, so the dialog appears even without
     * edits.
     */
    private fun isUserMadeAnyChanges() =
        orgAvatar != null
            || binding.etName.text != viewModel.appSession.currentOrganization?.name
            || binding.cbEmailRequired.isChecked != viewModel.appSession.currentOrganization?.emailRequired


    //Ask before discarding unsaved changes
    fun onClickBack() {
        if (isUserMadeAnyChanges())
            // Only the right (yes) button gets a callback, which leaves the screen; the left (no)
            // button has none.
            activity?.let { activity ->
                AppDialog()
                    .title(activity.getString(R.string.warning))
                    .body(activity.getString(R.string.discard_changes))
                    .rightButtonCallback { activity.onBackPressed() }
                    .leftButtonText(activity.getString(R.string.no))
                    .rightButtonText(activity.getString(R.string.yes))
                    .build(activity)
                    .show()
            }
        else {
            activity?.onBackPressed()
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_edit_organization

    /**
     * Points the base class at the select-image layout included in this screen.
     */
    override val selectImageBinding get() = binding.layoutSelectImage

    override fun setSelectedImage(file: DocumentFile?) {
        orgAvatar = file
    }

    override fun getSelectedImage(): DocumentFile? = orgAvatar
    override fun getDefaultImage(): Int  = R.drawable.ic_building

    /**
     * Returns null; the existing logo is loaded from logoPath in onViewCreated instead.
     */
    override fun getUserAvatarUrl(): String? = null
}
