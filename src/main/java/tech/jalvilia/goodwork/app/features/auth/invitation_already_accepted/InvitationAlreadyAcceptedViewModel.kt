/*
 * Holds the injected prefs and session and adds nothing beyond BaseViewModel.
 */
package tech.jalvilia.goodwork.app.features.auth.invitation_already_accepted

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class InvitationAlreadyAcceptedViewModel(
    val appPrefs: AppPrefs,
    val appSession: AppSession,
) : BaseViewModel()
