/*
 * Emits one null file to the collector that calls this function.
 */
package tech.jalvilia.goodwork.app.service

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<File?>.emitEmptyCompressingFilesFlow3() = emit(null)
