// Stand-in for Sendbird Chat SDK v4 cache settings, which no registry here serves: only the members this app calls.
// Everything is in memory here, so these settings are only held.
package com.sendbird.android.caching

enum class CachedDataClearOrder { CUSTOM }

class CachedBaseChannelInfo internal constructor(val cachedMessageCount: Long)

class LocalCacheConfig {
    var maxSize: Long = 256L
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.CUSTOM
    var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null
}
