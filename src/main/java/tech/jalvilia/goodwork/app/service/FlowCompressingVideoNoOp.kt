/*
 * Holds a lambda that takes no arguments and does nothing.
 */
package tech.jalvilia.goodwork.app.service

@Suppress("ObjectPropertyName")
private val FlowCompressingVideoNoOp: () -> Unit = {}
