/*
 * Each constant overrides toString with a lowercase string, so string templates print pending or
 * sent, while name and valueOf still use the STATUS_ names.
 */
package tech.jalvilia.goodwork.app.data.models

enum class SmsSentStatus {
    STATUS_PENDING {
        override fun toString(): String = "pending"
    },
    STATUS_SENT {
        override fun toString(): String = "sent"
    },
    STATUS_FAILED_TEMPORARILY {
        override fun toString(): String = "failed_temporarily"
    },
    STATUS_FAILED_PERMANENTLY {
        override fun toString(): String = "failed_permanently"
    }
}
