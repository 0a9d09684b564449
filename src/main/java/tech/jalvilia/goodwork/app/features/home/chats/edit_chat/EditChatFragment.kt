/*
 * Shows a screen for editing a group chat: it reads a JSON permissions object and a channel URL
 * from its arguments, builds a paged adapter, and asks the view model to load the channel. When
 * the load event arrives, the title and creation line are filled in and the channel and
 * permissions are passed to the members page and the settings page. The name-edit permission
 * decides the adapter's flag and whether the tab strip is shown. Create the fragment through
 * newInstance so that both argument keys are set.
 */
package tech.jalvilia.goodwork.app.features.home.chats.edit_chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ChatPermission
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.databinding.FragmentEditChatBinding
import tech.jalvilia.goodwork.app.features.home.chats.edit_chat.parts.EditChatAdapter
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import timber.log.Timber

class EditChatFragment : BaseFragment<EditChatViewModel, FragmentEditChatBinding>(EditChatViewModel::class) {

    var adapter: EditChatAdapter? = null
    var groupChannel: GroupChannel? = null
    var chatPermissionsItem: ChatPermissionsItem? = null

    override fun getLayoutId() = R.layout.fragment_edit_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // A missing argument gives null, and so does JSON that Gson cannot parse, which is logged
        // instead of thrown; the code below treats null permissions as not having the name-edit
        // permission.
        chatPermissionsItem = arguments?.getString(ARG_CHAT_PERMISSIONS)
            ?.let {
                try {
                    Gson().fromJson(it, ChatPermissionsItem::class.java)
                } catch (e: Exception) {
                    Timber.d("toObject Exception ${e.message}")
                    null
                }
            }

        adapter = EditChatAdapter(
            context, chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_EDIT_NAME.toString())
                ?: false, childFragmentManager
        )
        // The tabs are hidden only when permissions were parsed and lack the name-edit entry; with
        // null permissions the comparison is null, not false, so the tabs are still attached to
        // the pager.
        if (chatPermissionsItem?.permissions?.contains(ChatPermission.CAN_EDIT_NAME.toString()) == false) {
            binding.tabLayout.gone()
        } else
            binding.tabLayout.setupWithViewPager(binding.vpData)

        binding.vpData.adapter = adapter

        // The key must match the literal used in newInstance.
        viewModel.getChatDetails(arguments?.getString("ARG_CHAT_ITEM_URL"))

        viewModel.onChatLoaded.observe(viewLifecycleOwner, EventObserver {
            groupChannel = it
            binding.tvTile.text = groupChannel?.name
            binding.tvCrated.text = "Created by You, ${groupChannel?.createdAt?.toFormatInLocalTimezone("MM/dd,yy, hh:mm a")}"

            (adapter?.fragments?.get(0) as? EditMembersFragment)?.initView(groupChannel, chatPermissionsItem)
            // Any exception from reaching or setting up the second page is caught and ignored, so
            // the members page set up above is kept.
            try {
                (adapter?.fragments?.get(1) as? SettingsChatFragment)?.initView(groupChannel, chatPermissionsItem)
            } catch (e: Exception) {

            }
        })

    }

    companion object {
        const val ARG_CHAT_PERMISSIONS = "ARG_CHAT_PERMISSIONS"

        fun newInstance(groupChannel: GroupChannel?, permissions: String?): Fragment {
            val bundle = Bundle()
            bundle.putString("ARG_CHAT_ITEM_URL", groupChannel?.url)
            bundle.putString(ARG_CHAT_PERMISSIONS, permissions)
            return EditChatFragment().apply { arguments = bundle }
        }
    }
}
