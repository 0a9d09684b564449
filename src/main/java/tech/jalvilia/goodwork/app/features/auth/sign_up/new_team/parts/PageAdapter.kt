/*
 * Supplies the two pages of a team pager. The first page is the team name page. The second is the
 * members page: NewTeamFragment in the sign-up flow and EditTeamFragment otherwise. Both are
 * created once with the adapter and returned on every getItem call.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.TeamNameFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamFragment

import timber.log.Timber

class PageAdapter(
    val context: Context?,
    val isSignUpFlow: Boolean?,
    fm: FragmentManager) : FragmentPagerAdapter(fm) {
    val f1  : TeamNameFragment = TeamNameFragment()
    /**
     * Only isSignUpFlow == true picks NewTeamFragment. A null or false value picks
     * EditTeamFragment.
     */
    var f2 : Fragment = if(isSignUpFlow == true) NewTeamFragment() else EditTeamFragment()

    override fun getItem(position: Int): Fragment {
        Timber.d("isSignUpFlow $isSignUpFlow")
        // Positions beyond 1 get a fresh TeamNameFragment, though getCount keeps the pager to
        // positions 0 and 1.
        return when (position){
            0 -> f1
            1 -> f2
            else -> TeamNameFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            // A null context gives a null title.
            0 -> context?.getString(R.string.team_name)
            1 -> context?.getString(R.string.members)
            else -> super.getPageTitle(position)
        }
    }

    override fun getCount(): Int = 2
}
