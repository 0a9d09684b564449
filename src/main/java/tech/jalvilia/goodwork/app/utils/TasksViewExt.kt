package tech.jalvilia.goodwork.app.utils

import android.view.View
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun NestedScrollView.onMyTasksScroll(): Flow<Int> = callbackFlow {
    setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int -> trySend(scrollY) }
    awaitClose { setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?) }
}

fun View.setViewDisabled() {
    isEnabled = false
    alpha = 0.5f
}

fun View.setViewEnabled() {
    isEnabled = true
    alpha = 1f
}

fun View.isViewEnabled() = isEnabled
