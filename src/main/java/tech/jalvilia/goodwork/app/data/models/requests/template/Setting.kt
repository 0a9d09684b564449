/*
 * Groups a template's settings: sender and recipient rules, resolution flags and an
 * auto-acknowledge flag. The three nested blocks start as fresh instances, so
 * settings.sender.options can be read without null checks.
 */
package tech.jalvilia.goodwork.app.data.models.requests.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Setting {

    @SerializedName("sender")
    @Expose
    var sender = Sender()

    @SerializedName("recipients")
    @Expose
    var recipients = Recipient()

    @SerializedName("resolutions")
    @Expose
    var resolutions = Resolution()

    @SerializedName("auto_acknowledge")
    @Expose
    var autoAcknowledge: Boolean? = null

}
