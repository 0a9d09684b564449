/*
 * Request body listing team ids under "teams_ids". If left null, the field is omitted under Gson's
 * default settings.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAccountTeamsRequest {
    @SerializedName("teams_ids")
    @Expose
    var teamsIds: List<Int>? = null
}
