/*
 * Mutable holder that pairs the requested permission names with their request code.
 */
package tech.jalvilia.goodwork.app.utils

class RequestPermissionsItem constructor(var permissions: Array<String>, var requestCode: Int)
