/*
 * Two-valued choice between SPECIFIC and ALL for location scope.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

enum class LocationsState {
    SPECIFIC, ALL
}
