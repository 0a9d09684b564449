/*
 * Gives the first sign-up screen its context, the app session that holds its temp data, and the
 * auth repository.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.step1

import android.content.Context
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo

class SignUpStep1ViewModel(
    val context: Context,
    val appSession: AppSession,
    val authRepo: AuthRepo
) : BaseViewModel()
