/*
 * View model type for ManageTeamFragment that only holds a Context, the app session and the auth
 * repository, with no logic of its own.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team

import android.content.Context

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo

class NewTeamViewModel(
  val context: Context,
  val appSession: AppSession,
  val authRepo: AuthRepo
) : BaseViewModel()
