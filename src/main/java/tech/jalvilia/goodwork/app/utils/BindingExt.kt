/*
 * Data binding adapters that fill text and image views from layout attributes: country code and
 * flag, invitation date, formatted phone number, and avatars that fall back to a round initials
 * drawable. Most adapters wrap their work in try/catch, so a bad value leaves the view as it was
 * instead of failing the binding.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.amulyakhare.textdrawable.TextDrawable

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale

import tech.jalvilia.goodwork.app.R

import timber.log.Timber

@BindingAdapter("phoneCountryCode")
fun setText(tv: TextView, code: Int?) {
	tv.text = "+$code"
}

@BindingAdapter("phoneCountryFlag")
fun setText(iv: ImageView, src: Int) {
	try {
		iv.setImageDrawable(ContextCompat.getDrawable(iv.context, src))
	} catch (e: Exception) {
		// an unknown drawable leaves the image unchanged
	}
}

@BindingAdapter("invited_at")
fun setInvitedAt(tv: TextView, string: String) {
	Timber.d("setInvitdeAt $string")
	try {
		// The stored value is read with the first pattern and shown with the second, and a failure
		// from formatToFormat is only logged.
		tv.text = "Invited on " + string.formatToFormat("yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy")
	} catch (e: Exception) {
		Timber.d("setInvitdeAt error ${e.message}")

	}
}


@BindingAdapter("avatar", "name")
fun setUserAvatar(iv: ImageView?, avatar: String?, name: String?) {
	Timber.d("setUserAvatar $name")
	Timber.d("setUserAvatar $avatar")
	try {
		// With both an avatar and a name, the avatar is loaded as a circle along with an initials
		// drawable. With only a name, the direct chat icon is shown, and with no name the view is
		// left as it is.
		if (!avatar.isNullOrEmpty() && !name.isNullOrEmpty()) iv?.let { it.glideCircle(avatar, getDrawableFromName(it.context, name)) } else if (!name.isNullOrEmpty()) iv?.glide(R.drawable.direct_chat_icon)
	} catch (e: Exception) {
		Timber.d("setUserAvatar Exception ${e.message}")
	}
}

/**
 * JvmName keeps this extension apart on the JVM from the adapter above, which has the same
 * parameter types.
 */
@JvmName("setUserAvatarOnView")
fun ImageView?.setUserAvatar(avatar: String?, name: String?) = setUserAvatar(this, avatar, name)

/**
 * Takes the first character, plus the first character after the first space when there is one, and
 * then keeps only letters. For example, "red fox" gives "RF" and a null name gives an empty label.
 */
fun getDrawableFromName(context: Context, name: String?): Drawable {
	var l = name?.take(1)
	if (name?.contains(" ") == true) {
		l += name.substringAfter(" ").take(1)
	}
	var result = ""
	l?.forEach { if (it.isLetter()) result = result.plus(it) }
	val shapeDrawable = TextDrawable.builder()
		.beginConfig()
		.endConfig()

	return shapeDrawable.buildRound(result.uppercase(Locale.ROOT), ContextCompat.getColor(context, R.color.colorBackgroundAvatar))
}

@BindingAdapter("org_avatar", "name")
fun setOrganizationAvatar(iv: ImageView, avatar: String?, name: String?) {
	try {
		Timber.d("setUserAvatar $name")
		Timber.d("setUserAvatar $avatar")
		// A non-null avatar goes through the same circle load as user avatars. Otherwise the
		// name's first character, in uppercase, is drawn on the color from getRandomColor.
		if (avatar != null) iv.glideCircle(avatar, getDrawableFromName(iv.context, name)) else name?.let {
			val l = it.take(1)
			Timber.d("l $l")
			val shapeDrawable = TextDrawable.builder().beginConfig().endConfig()
			iv.setImageDrawable(shapeDrawable.buildRound(l.uppercase(Locale.ROOT), getRandomColor()))
		}
	} catch (e: Exception) {
		Timber.d("setOrganizationAvatar Exception ${e.message}")
	}
}

@BindingAdapter("phone_formatted")
fun setPhoneFormatted(tv: TextView, string: String) {
	Timber.d("phone_formatted $string")
	try {
		// The EditText is never shown and only serves to apply the mask and read back the masked
		// text.
		val mask = EditText(tv.context)
		// With a null region, libphonenumber only accepts numbers written with a leading +, and
		// any other input throws and is caught below.
		var countryCode = PhoneNumberUtil.createInstance(tv.context).parse(string, null).countryCode
		Timber.d("phone_formatted $countryCode")
		// Country code 380 gets a 3-2-3-2-2 digit grouping, and every other code gets a 1-3-3-5
		// grouping.
		if (countryCode == 380) {
			mask.setMask("+[000] ([00]) [000] [00] [00]")
		} else {
			mask.setMask("+[0] ([000]) [000] [00000]")
		}
		mask.setText(string)
		tv.text = mask.text.toString()
	} catch (e: Exception) {
		Timber.d("setInvitdeAt error ${e.message}")
	}

}
