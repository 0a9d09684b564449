/*
 * Holds a single mutable flag that starts as false.
 */
package tech.jalvilia.goodwork.app.data

class HeadersController {

    var isNeedClearHeaderForAuthRequests = false
}
