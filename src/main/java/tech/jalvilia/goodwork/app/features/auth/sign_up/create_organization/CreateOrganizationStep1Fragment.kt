/*
 * First organization step: takes the organization name and image. Image picking is left to
 * SelectImageFragment through these overrides, which store the chosen file in the session's
 * sign-up draft. The typed name goes to appSession.companyTmpName on every change, and into the
 * draft organization only on Next.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization

import android.os.Bundle
import android.view.View
import androidx.documentfile.provider.DocumentFile
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentCreateOrganizationStep1Binding
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding
import tech.jalvilia.goodwork.app.features.auth.base.SelectImageFragment
import tech.jalvilia.goodwork.app.utils.handle

class CreateOrganizationStep1Fragment :
    SelectImageFragment<CreateOrganizationViewModel, FragmentCreateOrganizationStep1Binding>(
        CreateOrganizationViewModel::class
    ) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_organization_step_1
    }

    override val selectImageBinding: SelectImageLayoutBinding
        get() = binding.layoutSelectImage

    override fun getUserAvatarUrl(): String? = null
    override fun setSelectedImage(file: DocumentFile?) {
        viewModel.appSession.signUpTempData.organizationAvatar = file
    }

    override fun getSelectedImage(): DocumentFile? {
        return viewModel.appSession.signUpTempData.organizationAvatar
    }

    override fun getDefaultImage(): Int {
        return R.drawable.ic_building
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnNext.setOnClickListener {
            // Navigation happens only when validateFileSize passes; the name is copied into the
            // draft at that point, not while typing.
            if (validateFileSize()) {
                viewModel.appSession.signUpTempData.organization.name = binding.etName.text
                navController.navigate(R.id.action_createOrganizationStep1Fragment_to_invitePeopleFragment)
            }
        }
        binding.etName.editText!!.handle(
            onTextChange = {
                viewModel.appSession.companyTmpName = it
                binding.btnNext.isEnabled = it.length >= 2
            }
        )
        binding.ivBack.setOnClickListener {
            navController?.popBackStack()
        }
        isCompany = true
        // Restores the kept name and re-applies a previously chosen image, so a return to this
        // screen shows earlier input.
        binding.etName.text = viewModel.appSession.companyTmpName ?: ""
        viewModel.appSession.signUpTempData.organizationAvatar?.uri?.let {
            handleActivityResult(it)
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
