/*
 * Shows the signed-in user's organizations and pending invitations as two vertical lists, both
 * built from the app-level account JSON stored in preferences. Tapping an organization stores the
 * matching account and that organization in preferences, then opens the home screen once the view
 * model's session call completes. Tapping an invitation opens the invitation screen with that
 * account passed as JSON. Back finishes the host activity rather than popping the navigation
 * stack, and the separator text appears only when both lists have entries.
 */
package tech.jalvilia.goodwork.app.features.auth.select_account_screen

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.AccountStatus
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentSelectAccountBinding
import tech.jalvilia.goodwork.app.features.auth.select_account_screen.parts.AccountViewHolder
import tech.jalvilia.goodwork.app.features.auth.select_account_screen.parts.InvitationsViewHolder
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class SelectAccountFragment :
    BaseFragment<SelectAccountViewModel, FragmentSelectAccountBinding>(SelectAccountViewModel::class) {
    override fun getLayoutId(): Int = R.layout.fragment_select_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOrganizations()
        initInvitations()
        binding.tvCreateAccount.setOnClickListener {
            navController.navigate(R.id.action_selectAccountFragment_to_signUpStep1Fragment)
        }
        // Registered against viewLifecycleOwner so the callback is removed with the view; created
        // enabled, so it takes over back handling and closes the whole activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
    }

    /**
     * A missing or empty stored string gives a null user, and then the organizations list is never
     * set up. The same happens when the user's organizations are null.
     */
    private fun initOrganizations() {
        val appPrefs = viewModel.appPrefs
        Timber.d("getForType key " + "ARG_CURRENT_ACCOUNT_APP_LEVEL")
        // The preference read and Gson parse are timed together, and the elapsed milliseconds are
        // handed to logMainThreadAlert.
        val startTime = System.currentTimeMillis()
        val json = appPrefs.getString(appPrefs.context, "ARG_CURRENT_ACCOUNT_APP_LEVEL") ?: ""
        val gson = Gson()
        val user = if (json.isNotEmpty()) gson.fromJson(json, AppUser::class.java) else null
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
        if (user != null) {
            // takeIf here only filters out null, the same as a plain safe call.
            user.organizations.takeIf { it != null }?.let {
                val organizationsDataSource = dataSourceOf(items = it)
                binding.rvOrganisations.setup {
                    withLayoutManager(
                        LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    )
                    withDataSource(organizationsDataSource)
                    withItem<OrganizationResponse, AccountViewHolder>(R.layout.item_account) {
                        onBind(::AccountViewHolder) { index, item ->
                            bind(item)
                        }
                        onClick {
                            Timber.d("item ${item.id}")
                            // The account saved is the first one whose organizationId equals the
                            // tapped item's id. If no account matches, null is passed as the
                            // value.
                            viewModel.appPrefs.saveForType(
                                "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL",
                                user.accounts?.find { it.organizationId == item.id }
                            )
                            viewModel.appPrefs.saveForType(
                                "ARG_CURRENT_ORGANIZATION",
                                item
                            )
                            // Both preference writes happen before the session call, so they are
                            // stored before its callback runs. The callback then starts
                            // HomeActivity and finishes this activity, so back from home does not
                            // return here.
                            viewModel.createSession {
                                startActivity(HomeActivity.getIntent(context))
                                activity?.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-reads and re-parses the same preference as initOrganizations. The data source is created
     * empty before the null check, so the visibility logic at the end still runs when there is no
     * user or no accounts.
     */
    private fun initInvitations() {
        val appPrefs = viewModel.appPrefs
        Timber.d("getForType key " + "ARG_CURRENT_ACCOUNT_APP_LEVEL")
        val startTime = System.currentTimeMillis()
        val json = appPrefs.getString(appPrefs.context, "ARG_CURRENT_ACCOUNT_APP_LEVEL") ?: ""
        val gson = Gson()
        val user = if (json.isNotEmpty()) gson.fromJson(json, AppUser::class.java) else null
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
        val invitationsDataSource = dataSourceOf()
        if (user != null) {
            user.accounts?.let { accounts ->
                val invitedList = accounts.filter {
                    // Keeps only accounts whose status id equals AccountStatus.INVITED's string
                    // form parsed as an Int, and that also carry invitation data.
                    it.status?.id == AccountStatus.INVITED.toString().toInt() && it.invitationData != null
                } as MutableList<OrganizationUser>
                invitationsDataSource.addAll(invitedList)

                binding.rvInvitations.setup {
                    withLayoutManager(
                        LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    )
                    withDataSource(invitationsDataSource)
                    withItem<OrganizationUser, InvitationsViewHolder>(R.layout.item_invitation) {
                        onBind(::InvitationsViewHolder) { index, item ->
                            bind(item)
                        }
                        onClick {
                            Timber.d("item ${item.id}")
                            // ARG_IS_FROM_AUTH marks the invitation screen as opened from this
                            // auth flow. ARG_ACCOUNT carries the tapped account serialized to
                            // JSON.
                            val bundle = Bundle().apply {
                                putBoolean("ARG_IS_FROM_AUTH", true)
                                putString("ARG_ACCOUNT", item.toJson())
                            }
                            navController.navigate(R.id.action_selectAccountFragment_to_invitationFragment, bundle)
                        }
                    }
                }
            }
        }
        // The list is shown only if at least one invitation passed the filter. For example, three
        // accounts with none invited leave it hidden.
        binding.rvInvitations.visibilityDependsFlag(invitationsDataSource.isNotEmpty())
        binding.also {
            // Needs both invitations and a non-empty organizations list. A null user or null
            // organizations makes the comparison with true fail, so the text stays hidden.
            it.tvOrContinue.visibilityDependsFlag(
                invitationsDataSource.isNotEmpty() && user?.organizations?.isNotEmpty() == true
            )
        }

    }
}
