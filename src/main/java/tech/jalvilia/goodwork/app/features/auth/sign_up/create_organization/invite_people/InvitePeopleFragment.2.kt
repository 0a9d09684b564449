package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people

import android.database.Cursor
import android.provider.ContactsContract
import android.text.TextUtils

import timber.log.Timber

/**
 * Returns the number with spaces, dashes and brackets removed. If the NUMBER column is missing or
 * unreadable, it returns "" instead of throwing.
 */
fun getPhone(phones: Cursor): String {
    return try {
        val phone: String = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        try {
            preparePhone(phone)
        } catch (e: Exception) {
            // Falls back to the raw number if cleaning it fails.
            phone
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Example: "(555) 123-4567" becomes "5551234567". Plus signs and dots are kept.
 */
fun preparePhone(phone: String): String =
    phone.replace(" ", "").replace("-", "").replace("(", "").replace(")", "")

// Brings a phone number to international form; numbers without a country code get +1.
fun sanitizePhone(phone_: String?): String? {
    // Every "+" is dropped first, so each branch below adds the prefix back itself.
    var phone = phone_?.replace("+","")
    Timber.d("sanitizePhone phone $phone")
    Timber.d("sanitizePhone phone?.take(1) ${phone?.take(1)}")
    try {
        // Examples: "004420" gives "+4420", "0555" gives "+1555", "5551234" gives "+15551234", and
        // "15551234" gives "+15551234".
        phone = if(phone?.length ?: 0 >= 2 && phone?.take(2) == "00") "+${phone?.substring(2, phone?.length ?: 2)}"
        else if(phone?.length ?: 0 >= 1 && phone?.take(1) ?: "" == "0") "+1" +phone?.substring(1, phone?.length ?: 1)
        else if(phone?.length ?: 0 >= 1 && phone != null && TextUtils.isDigitsOnly(phone.take(1)) && phone.take(1) != "1") "+1" + phone
        else "+" + phone
    }  catch(e:Exception){
        Timber.d("sanitizePhone Exception ${e.message}")
        phone = phone ?: ""
    }
    Timber.d("sanitizePhone res ${phone}")
    return phone
}
