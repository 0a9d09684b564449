/*
 * Hosts the home screen: a ViewPager of five tab parent fragments kept in sync with a TabLayout,
 * with unread badges on the chats and tasks tabs. On creation it builds the tabs, asks the
 * injected AppSession to load tasks and the library, and subscribes to session events (progress,
 * failures, forced logout, app updates, reloads). It then opens a chat if the intent carries a
 * push. Back handling has two layers. onKeyUp takes screens that are not showing out of the back
 * dispatcher before dispatching. onBackPressed first pops the home navigation graph, then falls
 * back to the current tab's own stack.
 */
package tech.jalvilia.goodwork.app.features.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.SendbirdPushInfo
import tech.jalvilia.goodwork.app.databinding.ActivityHomeBinding
import tech.jalvilia.goodwork.app.databinding.NotificationBadgeBinding
import tech.jalvilia.goodwork.app.databinding.NotificationMessagesBinding
import tech.jalvilia.goodwork.app.features.OnNeedUpgradeDialog
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.home.chats.ChatsParentFragment
import tech.jalvilia.goodwork.app.features.home.library.LibraryParentFragment
import tech.jalvilia.goodwork.app.features.home.more.SettingsParentFragment
import tech.jalvilia.goodwork.app.features.home.parts.AppUpdateController
import tech.jalvilia.goodwork.app.features.home.people.PeopleParentFragment
import tech.jalvilia.goodwork.app.features.home.tasks.TasksParentFragment
import tech.jalvilia.goodwork.app.utils.EventObserver

class HomeActivity : BaseActivity() {

    val appSession: AppSession by inject()
    val viewModel: HomeViewModel by viewModel()

    lateinit var binding: ActivityHomeBinding
    lateinit var adapter: HomePagerAdapter
    private lateinit var unreadChatsBadge: NotificationMessagesBinding
    private lateinit var unreadTasksBadge: NotificationBadgeBinding
    private lateinit var appUpdateController: AppUpdateController
    private var isUpgradeDialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Registers for an activity result, so it is made before the activity starts.
        appUpdateController = AppUpdateController(this)
        // Must run before observeSession and openChatFromPush, which use the badges and the tab
        // layout it creates.
        setTabs()
        // The tasks tab's lists (and the tasks badge that reads them) and the library's templates load once Home opens.
        appSession.onNeedUpdateMyTasks.produce()
        appSession.onNeedUpdateOtherTasks.produce()
        appSession.onNeedUpdateLibraryList.produce()
        observeSession()
        openChatFromPush()
    }

    private fun setTabs() {
        adapter = HomePagerAdapter(supportFragmentManager, this)
        listOf(
            ChatsParentFragment.newInstance(),
            TasksParentFragment.newInstance(),
            LibraryParentFragment.newInstance(),
            PeopleParentFragment.newInstance(),
            SettingsParentFragment.newInstance(),
        ).forEach { adapter.addFragment(it) }
        binding.vpData.adapter = adapter
        // The limit comes from the tabs declared in the layout, so every page and its nested
        // screens stay attached while off screen.
        binding.vpData.offscreenPageLimit = binding.tabLayout.tabCount
        // Paging moves the tab indicator and tapping a tab moves the pager, which keeps the two in
        // step.
        binding.vpData.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.vpData.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The badges are inflated into the tab views, so the layout must have tabs at TAB_CHATS
        // and TAB_TASKS; otherwise the !! throws.
        unreadChatsBadge = NotificationMessagesBinding.inflate(layoutInflater, binding.tabLayout.getTabAt(TAB_CHATS)!!.view)
        unreadTasksBadge = NotificationBadgeBinding.inflate(layoutInflater, binding.tabLayout.getTabAt(TAB_TASKS)!!.view)
        // Stays hidden until checkUnreadTasks decides.
        unreadTasksBadge.notificationsBadge.visibility = View.GONE
        // Applies the count the session already holds before any observer is attached.
        showCountOfUnread(appSession.onUpdateCountOfUnread.value)
    }

    private fun observeSession() {
        viewModel.progress.observe(this) { if (it) showProgress() else hideProgress() }
        // Progress is hidden before the toast so a failed request does not leave the spinner up.
        viewModel.showFailToastLiveData.observe(this, EventObserver {
            hideProgress()
            showFailToast(it)
        })
        appSession.onUpdateCountOfUnread.observe(this) { showCountOfUnread(it) }
        // This event comes from AppSession's companion, not the injected instance. After logout,
        // auth starts in a cleared task and Home finishes.
        AppSession.onForceLogout.observe(this, EventObserver {
            appSession.logout {
                startActivity(AuthActivity.getIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        })
        appSession.onNeedUpdateApp.observe(this, EventObserver {
            // The flag allows the forced-upgrade dialog only once per activity instance, even if
            // the event repeats. Its action opens the market: page of this package.
            if (!isUpgradeDialogShown) {
                isUpgradeDialogShown = true
                OnNeedUpgradeDialog().show(this) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                }
            }
        })
        appSession.onCanUpdateApp.observe(this, EventObserver { appUpdateController.initUpdate() })
        // Restarts Home with the current extras copied over, so a pending push is handled again by
        // openChatFromPush.
        appSession.onNeedReloadHomeActivity.observe(this, EventObserver {
            finish()
            startActivity(getIntent(this).putExtras(intent))
        })
    }

    private fun showCountOfUnread(count: Int?) {
        // A null count gives null text and a hidden badge. For example, 3 shows "3" and 0 hides
        // the badge.
        unreadChatsBadge.notificationsBadge.text = count?.toString()
        unreadChatsBadge.notificationsBadge.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
    }

    /**
     * A push of another organization first logs into it, then the screen reloads with the same push.
     */
    private fun openChatFromPush() {
        // Without the push extra nothing happens; the extra is a JSON string parsed with Gson.
        val pushInfo = intent.getStringExtra(ARG_SENDBIRD_PUSH_INFO)?.let { Gson().fromJson(it, SendbirdPushInfo::class.java) } ?: return
        // Reads 0 when the extra is absent.
        val organizationId = intent.getIntExtra(ARG_ORGANIZATION_ID, 0)
        // With no current organization the comparison is against null, so the login branch runs.
        if (organizationId != appSession.getCurrentOrganization()?.id) {
            // After login the reload event restarts Home with these extras. The ids then match,
            // and the next pass takes the else branch.
            appSession.loginIntoOrganisation(viewModel.viewModelScope, organizationId, viewModel.userRepo) {
                appSession.onNeedReloadHomeActivity.produce()
            }
        } else {
            // Removing the extra stops a later reload from opening the same chat again.
            intent.removeExtra(ARG_SENDBIRD_PUSH_INFO)
            binding.tabLayout.getTabAt(TAB_CHATS)?.select()
            // A push without a channel URL still selects the chats tab but opens nothing.
            pushInfo.channel?.channelUrl?.let { appSession.onNeedOpenChat.produce(it) }
        }
    }

    fun hideBottomBar() {
        binding.tabLayout.visibility = View.GONE
    }

    fun showBottomBar() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the tasks badge while the loaded page of my tasks has a task that is unread and not among readTaskIds.
     */
    fun checkUnreadTasks(readTaskIds: List<Int>? = null) {
        // No loaded response gives an empty list, which hides the badge.
        val tasks = appSession.myTasksResponse.value?.content?.data.orEmpty()
        // Example: unread tasks 4 and 7 with readTaskIds [4] leaves 7 unread, so the badge shows.
        // A task whose isRead is null counts as read.
        val hasUnread = tasks.any { it.isRead == false && readTaskIds?.contains(it.id) != true }
        unreadTasksBadge.notificationsBadge.visibility = if (hasUnread) View.VISIBLE else View.GONE
    }

    /**
     * Pushes of the user's own messages are not shown.
     */
    fun shouldWeShowPushNotification(senderId: Int?): Boolean =
        senderId != appSession.getCurrentOrganizationAccount()?.id

    /**
     * System back runs the newest back callback of the screens that show, else the tab's back. The screens of the
     * other tabs (of every tab, while the home graph shows a screen over them) leave the dispatcher meanwhile.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Only a tracked, uncancelled release of the back key is handled here; anything else takes
        // the default path.
        if (keyCode != KeyEvent.KEYCODE_BACK || !event.isTracking || event.isCanceled) return super.onKeyUp(keyCode, event)
        // True when the home graph shows a screen over the tabs. Every tab's screens then count as
        // hidden.
        val overTabs = findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.homeTabsFragment
        // Gathers every nested fragment with a view in the hidden pages and records the state of
        // those at least STARTED. The cast assumes each view lifecycle is a LifecycleRegistry.
        val hidden = (0 until adapter.count).filter { overTabs || it != binding.vpData.currentItem }
            .flatMap { screensIn(adapter.getFragment(it)) }.map { it.viewLifecycleOwner.lifecycle as LifecycleRegistry }
            .filter { it.currentState.isAtLeast(Lifecycle.State.STARTED) }.associateWith { it.currentState }
        // Dropping them to CREATED stops their lifecycles, so back callbacks registered against
        // them leave the dispatcher for this one press.
        hidden.keys.forEach { it.currentState = Lifecycle.State.CREATED }
        // With no enabled callback left, this activity's onBackPressed decides.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) onBackPressedDispatcher.onBackPressed() else onBackPressed()
        // Each lowered lifecycle gets its recorded state back after the press.
        hidden.forEach { (lifecycle, state) -> lifecycle.currentState = state }
        // Consumes the key so the default back handling does not run as well.
        return true
    }

    /**
     * Walks depth first, listing each child before its descendants. A fragment without a view is
     * skipped along with its subtree.
     */
    private fun screensIn(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.filter { it.view != null }.flatMap { listOf(it) + screensIn(it) }

    /**
     * Leaves the open screen, as the screens call it after a confirm or a save: a screen of the home graph first,
     * else the tab's top screen.
     */
    override fun onBackPressed() {
        val tab = adapter.getFragment(binding.vpData.currentItem)
        // A pop in the home graph wins and restores the tab's bottom bar. The cast requires every
        // page to be a BaseParentFragment.
        if (findNavController(R.id.nav_host_fragment).navigateUp()) return (tab as BaseParentFragment).showBottomBarAndHideStatusBarIfNeeded()
        // A page of any other type does nothing.
        when (tab) {
            is ChatsParentFragment -> tab.onBackPressed()
            is TasksParentFragment -> tab.onBackPressed()
            is LibraryParentFragment -> tab.onBackPressed()
            is PeopleParentFragment -> tab.onBackPressed()
            is SettingsParentFragment -> tab.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The update controller is released before the activity is torn down.
        appUpdateController.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Extras read by openChatFromPush; the organization id is an Int extra.
         */
        const val ARG_SENDBIRD_PUSH_INFO = "ARG_SENDBIRD_PUSH_INFO"
        const val ARG_ORGANIZATION_ID = "ARG_ORGANIZATION_ID"
        /**
         * Page indices, which must match the order in setTabs.
         */
        const val TAB_CHATS = 0
        const val TAB_TASKS = 1

        /**
         * The flags make Home the root of a fresh task.
         */
        fun getIntent(context: Context?): Intent =
            Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
