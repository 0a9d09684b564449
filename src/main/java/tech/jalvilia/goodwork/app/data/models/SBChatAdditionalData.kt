/*
 * Holds one nullable integer read from the JSON key gw_id.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

class SBChatAdditionalData {

    @SerializedName("gw_id")
    var gwId: Int? = null

}
