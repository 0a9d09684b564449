/*
 * Extension helpers that pick a channel's other member and style user mentions in chat text. Both
 * String extensions walk every channel member, look for that member's mention in the text and
 * style it. The edit-text version colours an existing "@nickname". The message version swaps an
 * "@id<userId>" token for the user's name from the session and can add a colour span and a click
 * span. Any exception while handling one member is swallowed, so that member is simply left
 * unstyled.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.ext

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationUser

import timber.log.Timber

// First member of the channel that is not the current user
fun GroupChannel.getParticipant(currentUser: Int?):Member?{
    // With a null currentUser the comparison is against null, so the first member is returned.
    return members.find { it.userId != currentUser?.toString() }
}
fun String.getSpannableForTaggedUsersForEditText(
                                                 context: Context,
                                                 groupChannel: GroupChannel?, currentUser: Int?): SpannableString {
    // The result carries one trailing space; positions found in the receiver still match it
    // because the space is added at the end.
    val str = SpannableString(
        "$this "
    )
    val members: List<Member>? = groupChannel?.members
    if (members != null) {
        for (i in members) {
            if (i.userId == currentUser?.toString()) continue
            try {
                val nick = i.nickname ?: ""
                // Only the first occurrence is styled. A missing nickname gives -1, and an empty
                // nickname or a match at position 0 makes the '@' check read a negative index;
                // that throws, and the member is skipped.
                val startSpanLength = indexOf(nick)
                if (str[startSpanLength - 1] == '@') {
                    // For "hi @Ann" and nick "Ann", start is 4 and end is 7.
                    val endSpanLength = (startSpanLength + nick.length.toLong()).toInt()
                    str.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorAccent
                            )
                        ), startSpanLength, endSpanLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }catch (e:Exception){}
        }
    }
    return str
}
fun String.getSpannableForTaggedUsersForMessage(context: Context?,
                                                groupChannel: GroupChannel?, appSession: AppSession, isNeedClickableSpan:Boolean,
                                                onUserClick: ((Member) -> Unit)? = null): SpannableString {
    var str: SpannableString = SpannableString(this)
    groupChannel?.members?.let { members ->
        for (i in members) {
            try {
                val user: OrganizationUser? =
                    appSession.getJoinedOrDeletedUserById(i.userId.toInt())

                val nick = "id${i.userId}"
                // The text is rebuilt after each replacement, so later members are searched in the
                // already updated string.
                val startSpanLength = str.indexOf(nick)

                if (str[startSpanLength - 1] == '@') {
                    val endSpanLength = (startSpanLength + nick.length.toLong()).toInt()
                    // For "@id42 hi" with name "Ann": start is 1 and end is 5, the text becomes
                    // "@Ann hi", and the spans run from 0 to 4, covering "@Ann". A null user or
                    // name throws here and leaves the token as it was.
                    str =
                        SpannableString(SpannableStringBuilder(str).replace(startSpanLength, endSpanLength,
                            user?.name!!))


                    val endUserSpanLength = startSpanLength + (user.name?.length ?: 0)
                    if (isNeedClickableSpan) {
                        // The span also covers the leading '@'
                        str.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.colorAccent
                                )
                            ), startSpanLength - 1, endUserSpanLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan((object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Timber.d("onClick ${i.userId}")
                                onUserClick?.invoke(i)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        }),
                            startSpanLength - 1, endUserSpanLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }catch (e:Exception){}
        }
    }
    return str
}
