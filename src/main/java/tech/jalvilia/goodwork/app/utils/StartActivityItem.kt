/*
 * Keeps launch data private behind getters. StartActivityLiveEvent leaves code null.
 */
package tech.jalvilia.goodwork.app.utils

import android.os.Bundle
import kotlin.reflect.KClass

data class StartActivityItem(
    private val clazz: KClass<out Any>,
    private val bundle: Bundle?,
    private val code: Int?
) {
    fun getClazz() = clazz

    fun getBundle() = bundle

    fun getCode() = code
}
