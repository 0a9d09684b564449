/*
 * Holds the on-screen state of one team: its name, members, selection and sub-team expansion
 * flags, and a list of child TeamUI objects, so teams can nest as a tree.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts

import java.util.UUID

import tech.jalvilia.goodwork.app.data.models.Contact

class TeamUI : (TeamUI, TeamUI) -> Boolean {
  var name : String? = null
  var isSelected : Boolean = false
  var isSubTeamsVisible : Boolean = false
  /**
   * Each new instance gets a fresh random UUID string as its id.
   */
  var id :String = UUID.randomUUID().toString()
  var members :  ArrayList<Contact> = arrayListOf()
  var subteams : ArrayList<TeamUI> = arrayListOf()

  override fun invoke(left: TeamUI, right: TeamUI): Boolean {
    TODO("Not yet implemented")
  }

  override fun hashCode(): Int {
    return super.hashCode()
  }
}
