/*
 * Contact record whose account type defaults to the EMPLOYEE id. avatar and isSelected are marked
 * transient on the JVM, so Gson skips them when writing or reading JSON.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

data class Contact(
    var id: Int? = null,
    @Transient var avatar: String? = null,
    @SerializedName("account_type_id")
    var accountTypeId: Int? = AccountTypeEnum.EMPLOYEE.id,
    var name: String? = null,
    var phone: String? = null,
    var isLead: Boolean? = false,
    @Transient var isSelected: Boolean? = false
)
