/*
 * Pairs a Sendbird group channel with a mutable selection flag.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts

import com.sendbird.android.channel.GroupChannel

data class GroupWrapper(
    val groupChannel: GroupChannel,
    var isSelected: Boolean,
)
