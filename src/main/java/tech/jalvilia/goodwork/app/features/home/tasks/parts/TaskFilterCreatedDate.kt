package tech.jalvilia.goodwork.app.features.home.tasks.parts

// TaskFilterCreatedDate enum filter states which describe filter states
enum class TaskFilterCreatedDate {
    /**
     * These keep the default text, which is the constant name, NEWEST or OLDEST.
     */
    NEWEST {
        override fun toString(): String {
            return super.toString()
        }
    },
    OLDEST {
        override fun toString(): String {
            return super.toString()
        }
    }
}
