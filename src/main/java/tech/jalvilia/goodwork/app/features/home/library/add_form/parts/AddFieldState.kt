/*
 * Lists three states, NORMAL, ADD_ITEM and EDIT_ITEM, with no data or behaviour attached.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

enum class AddFieldState {
    NORMAL,
    ADD_ITEM,
    EDIT_ITEM,
}
