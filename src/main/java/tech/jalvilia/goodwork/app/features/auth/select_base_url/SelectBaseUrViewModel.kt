/*
 * Holds only the injected AppPrefs, which SelectBaseUrlFragment reads and writes for the server
 * type.
 */
package tech.jalvilia.goodwork.app.features.auth.select_base_url

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class SelectBaseUrViewModel(
    val appPrefs: AppPrefs
) : BaseViewModel()
