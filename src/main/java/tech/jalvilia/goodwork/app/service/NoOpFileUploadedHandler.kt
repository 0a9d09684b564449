/*
 * Holds a lambda that takes a string and ignores it.
 */
package tech.jalvilia.goodwork.app.service

@Suppress("ObjectPropertyName")
private val NoOpFileUploadedHandler: (String) -> Unit = {}
