/*
 * Account types that carry the numeric ids 2 and 3 and display names.
 */
package tech.jalvilia.goodwork.app.data.models

enum class AccountTypeEnum(val id: Int?) {
    EMPLOYEE(2) {
        override fun toString() = "Employee"
    },
    ADMIN(3) {
        override fun toString() = "Admin"
    },
}
