/*
 * Kinds of gallery item, each tagged with an integer code.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

enum class ResourceType(val type: Int) {
    PHOTO(1000),
    VIDEO(2000),
    NONE(3000)
}
