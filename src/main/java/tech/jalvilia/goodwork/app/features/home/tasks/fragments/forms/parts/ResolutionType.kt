/*
 * Three resolution values; ordinals follow declaration order: ACKNOWLEDGED 0, APPROVED 1, DECLINED
 * 2.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

enum class ResolutionType {
    ACKNOWLEDGED,
    APPROVED,
    DECLINED
}
