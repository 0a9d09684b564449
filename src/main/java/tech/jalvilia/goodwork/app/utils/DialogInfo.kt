/*
 * Holds string resource ids for a dialog's title and body, plus two nullable button label ids.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.annotation.StringRes

data class DialogInfo(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    @StringRes val leftButtonTextRes: Int?,
    @StringRes val rightButtonTextRes: Int?
)
