/*
 * Gives the splash screen access to the app's shared preferences through appPrefs.
 */
package tech.jalvilia.goodwork.app.features.auth.splash

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class SplashScreenViewModel(
    val appPrefs: AppPrefs,
) : BaseViewModel()
