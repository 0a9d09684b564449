/*
 * Shows an invitation form and accepts it. onViewCreated fills the view model's invitation data in
 * one of two ways: it fetches it with IDs and a token parsed from a deep-link argument, or it
 * parses an OrganizationUser JSON argument. It then passes that data to setData to fill the form.
 * The base image-selection class reads and writes the chosen avatar through the overridden getter
 * and setter backed by avarar. Join sends the email and the avatar to the view model and restarts
 * the app from its callback.
 */
package tech.jalvilia.goodwork.app.features.auth.invitation

import android.os.Bundle
import android.view.View

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentInvitationBinding
import tech.jalvilia.goodwork.app.features.auth.base.SelectImageFragment
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.validation.isValidEmail
import tech.jalvilia.goodwork.app.utils.restartApp
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class InvitationFragment : SelectImageFragment<InvitationViewModel, FragmentInvitationBinding>(InvitationViewModel::class) {

    /**
     * Holds the avatar picked by the user; the base class stores it through setSelectedImage, and
     * Join sends it with the acceptance.
     */
    var avarar: DocumentFile? = null

    companion object {
        const val ARG_INVITATION_LINK = "ARG_INVITATION_LINK"
        const val ARG_ACCOUNT = "ARG_ACCOUNT"
        const val ARG_IS_FROM_AUTH = "ARG_IS_FROM_AUTH"

        /**
         * Only ARG_ACCOUNT is set here, so a fragment made this way takes the JSON branch in
         * onViewCreated and shows the back button.
         */
        fun newInstance(item: OrganizationUser): Fragment = InvitationFragment().apply {
            arguments = Bundle().also {
                it.putString(ARG_ACCOUNT, item.toJson())
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_invitation
    override val selectImageBinding get() = binding.layoutSelectImage
    override fun getDefaultImage() = R.drawable.ic_load_photo
    override fun getUserAvatarUrl(): String? {
        return userAvatarURL
    }

    override fun getSelectedImage() = avarar
    override fun setSelectedImage(file: DocumentFile?) {
        avarar = file
    }

    /**
     * This class never assigns it, so getUserAvatarUrl returns null unless some other caller sets
     * it.
     */
    var userAvatarURL: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deep-link entry: if either ID fails to parse, the let block returns early and no request
        // is made, but the back button is still hidden.
        if (arguments?.getString(ARG_INVITATION_LINK) != null) {
            arguments?.getString(ARG_INVITATION_LINK)?.let { deepLink ->
                Timber.d("deepLink $deepLink")
                // The link carries .../organizations/{id}/.../invitations/{id}?token={token}
                val organizationID =
                    deepLink.toString().substringAfter("organizations/")
                        .substringBefore("/").toIntOrNull() ?: return@let
                // Example: .../organizations/12/team/invitations/7?token=abc yields organization
                // 12, invitation 7 and token abc.
                val invitationID =
                    deepLink.toString().substringAfter("invitations/").substringBefore("?").toIntOrNull() ?: return@let

                // If the link has no ?token=, substringAfter returns the whole link as the token.
                val token = deepLink.toString().substringAfter("?token=")

                // setData is given the response stored in the view model, not a value from the
                // callback.
                viewModel.getInvitationData(organizationID, invitationID, token){
                    setData(viewModel.getInvitationDataResponse)
                }
            }

            binding.ivBack.gone()
        } else {
            // A malformed ARG_ACCOUNT is caught and logged, so the data becomes null; setData then
            // gets null and enables Join.
            viewModel.getInvitationDataResponse =
                try {
                    Gson().fromJson(
                        arguments?.getString(ARG_ACCOUNT),
                        OrganizationUser::class.java
                    )
                } catch (e: Exception) {
                    Timber.d("toObject Exception ${e.message}")
                    null
                }

            setData(viewModel.getInvitationDataResponse)
            binding.ivBack.visible()
        }
        binding.apply {
            etEmail.editText.handle(onTextChange = {
                btnJoin.isEnabled = it.isValidEmail()
            })
            btnJoin.setOnClickListener {
                if (validateFileSize()){
                    Timber.d("acceptInvitation")
                    // The flag is false when the argument is absent, and null when the fragment
                    // has no arguments at all.
                    viewModel.acceptInvitation(arguments?.getBoolean(ARG_IS_FROM_AUTH,false),activity,etEmail.text,avarar){
                        Timber.d("restartApp")
                        context?.apply {
                            // The restart happens only while the fragment still has a context.
                            restartApp()
                        }
                    }
                }
            }
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        // Every emission navigates to the already-accepted screen; the value itself is ignored.
        viewModel.onInvitationAlreadyAccepted.observe(viewLifecycleOwner) {
            navController.navigate(R.id.action_invitationFragment_to_invitationAlreadyAcceptedFragment)
        }
    }

    private fun setData(data: OrganizationUser?) {
        binding.apply {
            etName.setText(data?.name)
            etPhone.setText(data?.phone)
            etEmail.text = data?.email ?: ""
            tvInfo.text = "${data?.invitationData?.ownerName} ${getString(R.string.invited_you_to_join_)} ${data?.invitationData?.organizationName} ${getString(R.string.on_good_work_please_fill_in_or_verify_your_details_to_get_started)}"
            setUserAvatar(layoutSelectImage.ivAvatarUser, data?.avatarPath,data?.name)
            // The remove icon is shown when there is an avatar path, but it is never hidden here.
            if (!data?.avatarPath.isNullOrEmpty()){
                layoutSelectImage.ivRemoveAvatar.visible()
            }
        }
        // When email is optional, Join is enabled here. Either way the email text watcher disables
        // it while the field holds text that is not a valid address; an empty field counts as valid.
        if (data?.invitationData?.emailRequired==true){
            binding.etEmail.isRequired = true
        }else{
            binding.btnJoin.isEnabled = true

        }

    }
}
