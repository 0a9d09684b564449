/*
 * Shows the signed-in user's joined organizations and pending invitations as two lists, both built
 * from the app-level account JSON stored in preferences. onViewCreated wires the back button and
 * an add button that opens AuthActivity, then calls viewModel.getOrganizations and fills both
 * lists only inside its callback. Each list step reads and parses the stored JSON on its own.
 * Tapping a non-current organization logs into it through the session and restarts HomeActivity;
 * tapping an invitation opens an invitation screen.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_organizations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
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
import tech.jalvilia.goodwork.app.databinding.FragmentMyOrganizationsBinding
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.auth.invitation.InvitationFragment
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.more.my_organizations.parts.InvitationsMainViewHolder
import tech.jalvilia.goodwork.app.features.home.more.my_organizations.parts.OrganizationsViewHolder
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class
MyOrganizationsFragment : BaseFragment<MyOrganizationsViewModel, FragmentMyOrganizationsBinding>(MyOrganizationsViewModel::class) {

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, so it reads no arguments.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = MyOrganizationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_my_organizations

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        binding.btnAdd.setOnClickListener {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("ARG_START_SCREEN", 1)
            startActivity(intent)
        }

        // Both lists are set up only from this callback, so neither RecyclerView is configured
        // until getOrganizations calls back.
        viewModel.getOrganizations {
            initList()
            initInvitations()
        }
    }

    private fun initList() {
        // Read the stored app-level account as JSON
        val appPrefs = viewModel.appPrefs
        Timber.d("getForType key " + "ARG_CURRENT_ACCOUNT_APP_LEVEL")
        val startTime = System.currentTimeMillis()
        // A missing key becomes an empty string, which skips parsing and leaves user null, so
        // rvData is never set up.
        val json = appPrefs.getString(appPrefs.context, "ARG_CURRENT_ACCOUNT_APP_LEVEL") ?: ""
        val gson = Gson()
        val user = if (json.isNotEmpty()) gson.fromJson(json, AppUser::class.java) else null
        // The time taken to read and parse the JSON is reported through logMainThreadAlert.
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)

        user?.organizations?.let { organizations ->
            val data = dataSourceOf()
            // Only organizations the current account has joined
            organizations.forEach { org ->
                val isEmployee =
                    org.employees?.joined?.find { employee -> employee.userId == viewModel.appSession.getCurrentOrganizationAccount()?.userId } != null
                // An organization is kept only when some joined employee's userId equals the
                // current organization account's userId. A null employees or joined list makes
                // find return null, so that organization is dropped.
                if (isEmployee) {
                    data.add(org)
                }
            }

            with(binding.rvData) {
                setup {
                    withLayoutManager(LinearLayoutManager(this@MyOrganizationsFragment.context, RecyclerView.VERTICAL, false))
                    withDataSource(data)
                    withItem<OrganizationResponse, OrganizationsViewHolder>(R.layout.item_my_organizations) {
                        // The second argument marks the row whose id matches the session's current
                        // organization, so at most one row per id is flagged as current.
                        onBind(::OrganizationsViewHolder) { _, item ->
                            bind(
                                item,
                                item.id == viewModel.appSession.getCurrentOrganization()?.id
                            )
                        }
                        onClick {
                            // Tapping the organization that is already current does nothing.
                            if (item.id != viewModel.appSession.getCurrentOrganization()?.id) {
                                viewModel.showProgress()
                                // Progress is shown before the login starts and hidden only in its
                                // completion callback, so the indicator stays up while the login
                                // runs. The callback then finishes this activity and starts
                                // HomeActivity.
                                viewModel.appSession.loginIntoOrganisation(
                                    viewModel.viewModelScope,
                                    item.id,
                                    viewModel.userRepo
                                ) {
                                    viewModel.hideProgress()
                                    activity?.finish()
                                    activity?.startActivity(Intent(this@MyOrganizationsFragment.context, HomeActivity::class.java))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initInvitations() {
        // Read the stored app-level account as JSON
        val appPrefs = viewModel.appPrefs
        Timber.d("getForType key " + "ARG_CURRENT_ACCOUNT_APP_LEVEL")
        val startTime = System.currentTimeMillis()
        val json = appPrefs.getString(appPrefs.context, "ARG_CURRENT_ACCOUNT_APP_LEVEL") ?: ""
        val gson = Gson()
        val user = if (json.isNotEmpty()) gson.fromJson(json, AppUser::class.java) else null
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)

        // The data source is created outside the let, so the count and visibility below still work
        // when there is no user and show zero.
        val data = dataSourceOf()
        user?.accounts?.let { accounts ->
            val invitations = accounts.filter {
                // The INVITED constant is turned into a String and then parsed as an Int, so its
                // string form must be numeric or toInt throws NumberFormatException. Accounts
                // without invitationData are excluded.
                it.status?.id == AccountStatus.INVITED.toString().toInt()
                && it.invitationData != null
            }
            data.addAll(invitations)

            with(binding.rvOutstanding) {
                setup {
                    withLayoutManager(LinearLayoutManager(this@MyOrganizationsFragment.context, RecyclerView.VERTICAL, false))
                    withDataSource(data)
                    withItem<OrganizationUser, InvitationsMainViewHolder>(R.layout.item_invitation_main) {
                        onBind(::InvitationsMainViewHolder) { _, item ->
                            bind(
                                item
                            )
                        }
                        onClick {
                            // Pushes InvitationFragment for the tapped OrganizationUser.
                            addFragment(InvitationFragment.newInstance(this.item))
                        }
                    }
                }
            }
        }
        // With two matching invitations, the header reads the outstanding_invitations text
        // followed by "(2)".
        binding.tvOutstanding.text = getString(R.string.outstanding_invitations) + "(" + data.size() + ")"
        binding.tvOutstanding.visibilityDependsFlag(data.isNotEmpty())
        // The header shows whenever there is at least one invitation, but the list also needs the
        // user to have a non-empty organizations list. For example, three invitations and no
        // organizations show the "(3)" header while the list stays hidden.
        binding.rvOutstanding.visibilityDependsFlag(data.isNotEmpty() && (user?.organizations?.isNotEmpty() == true))
    }

}
