/*
 * Account statuses whose toString gives the codes 1, 2 and 3.
 */
package tech.jalvilia.goodwork.app.data.models

enum class AccountStatus {
    INVITED {
        override fun toString() = "1"
    },
    JOINED {
        override fun toString() = "2"
    },
    DELETED {
        override fun toString() = "3"
    },
}
