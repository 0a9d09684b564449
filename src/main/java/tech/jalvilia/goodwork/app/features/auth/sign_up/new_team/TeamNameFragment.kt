package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team

import android.os.Bundle
import android.view.View

import com.google.gson.Gson

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentTeamNameBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.validation.ValidateEditTextController
import tech.jalvilia.goodwork.app.utils.validation.validate as validateAll

import timber.log.Timber

class TeamNameFragment : BaseFragment<NewTeamViewModel, FragmentTeamNameBinding>(NewTeamViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_team_name

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var newTeam: TeamUI? = null
        // The team JSON comes from the parent fragment's arguments, not this fragment's own; a
        // missing value leaves the name field untouched.
        parentFragment?.arguments?.let {
            it.getString("ARG_TEAM").let { newTeamJson ->
                if(newTeamJson != null){
                    // Malformed JSON is logged and treated as no team, so the screen still opens
                    // with an empty name.
                    newTeam = try {
                        Gson().fromJson(newTeamJson, TeamUI::class.java)
                    } catch (e: Exception) {
                        Timber.d("toObject Exception ${e.message}")
                        null
                    }
                    newTeam?.let { team ->
                        binding.etName.text = team.name ?: ""
                    }
                }
            }
        }
        activity?.let {
            // Validators check the trimmed text and return a (passed, message) pair: the name is
            // required, and at most 255 characters after trimming.
            val nameValidator = {content: String ->
                val message = it.getString(R.string.name_is_required)
                val result = content.trim().isNotEmpty()
                Pair(result, message)
            }
            val nameSizeValidator = {content: String ->
                val message = it.getString(R.string.name_size_validator)
                val result = content.trim().length <= 255
                Pair(result, message)
            }
            allValidators
                .add(
                    ValidateEditTextController(binding.etName.editText,binding.etName.textInputLayout,
                        arrayListOf(nameValidator, nameSizeValidator))
                )
        }
        // Next stays disabled while the trimmed name is blank, and every edit is mirrored into the
        // session's temporary name.
        binding.etName.editText.handle(onTextChange = {
            binding.btnNext.isEnabled = binding.etName.text.toString().trim().isNotEmpty()
            viewModel.appSession.teamTmpName = binding.etName.text
        })

        // Seeds the session with any prefilled name, so it is set even if the user never types.
        viewModel.appSession.teamTmpName = binding.etName.text

        binding.btnNext.setOnClickListener{
            if (allValidators.validateAll()){
                context?.let {
                    hideKeyboard(it,view)
                }
                // Runs only after every validator passes. The parent must be a ManageTeamFragment,
                // or the cast below throws.
                viewModel.appSession.teamTmpName = binding.etName.nullableText
                (parentFragment as ManageTeamFragment).goToCreateTeam()
            }
        }
    }

    /**
     * Validate inputs
     */
    fun validate() {
        // Runs every validator rather than stopping at the first failure.
        allValidators.map { it.validate() }
    }

}
