/*
 * Supplies the tabs of the chat edit screen. The members tab is always at position 0, and the
 * settings tab is added at position 1 only when isSettingsTabPresent is true. Both fragments are
 * created once, at construction, and getCount and getItem read that same list.
 */
package tech.jalvilia.goodwork.app.features.home.chats.edit_chat.parts

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.chats.edit_chat.EditMembersFragment
import tech.jalvilia.goodwork.app.features.home.chats.edit_chat.SettingsChatFragment

class EditChatAdapter(
    val context: Context?,
    isSettingsTabPresent: Boolean, fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {
    val fragments: ArrayList<Fragment> = ArrayList()

    init {
        fragments.add(EditMembersFragment())
        // With the flag false the count is 1, so only the members tab exists.
        if (isSettingsTabPresent)
            fragments.add(SettingsChatFragment())

    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Titles are null when context is null; positions above 1 use the base class title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.members)
            1 -> {
                context?.getString(R.string.settings)
            }

            else -> super.getPageTitle(position)
        }
    }
}
