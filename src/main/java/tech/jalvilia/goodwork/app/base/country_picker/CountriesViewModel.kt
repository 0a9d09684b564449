/*
 * Declares no members of its own and exposes only the inherited BaseViewModel progress flag and
 * events.
 */
package tech.jalvilia.goodwork.app.base.country_picker

import tech.jalvilia.goodwork.app.base.BaseViewModel

class CountriesViewModel : BaseViewModel() {

}
