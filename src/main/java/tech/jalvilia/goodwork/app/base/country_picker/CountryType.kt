/*
 * Declares two country categories, inTop and plain, carrying no data or behavior.
 */
package tech.jalvilia.goodwork.app.base.country_picker

enum class CountryType {
    inTop,
    plain
}
