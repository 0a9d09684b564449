/*
 * Holds app-wide constants: prod and dev server base URLs and chat app ids, phone input masks,
 * notification action strings, the server timestamp pattern and an upload size limit in megabytes.
 */
package tech.jalvilia.goodwork.app.data

object Constants {

    const val SENDBIRD_APP_ID_PROD = "YOUR_SENDBIRD_APP_ID_PROD"
    const val PHONE_INPUT_MASK = "[000] [000] [00000]"
    const val PHONE_INPUT_MASK_FULL = "+[0] [000] [000] [00000]"
    const val SEVER_BASE_URL_PROD: String = "https://api.taskhub.example/"

    const val SEVER_BASE_URL_DEV: String = "https://api.dev.taskhub.example/"

    const val NOTY_ACTION: String = "NOTY_ACTION"
    const val SENDBIRD_APP_ID_DEV = "YOUR_SENDBIRD_APP_ID_DEV"
    /**
     * Uses a 24-hour clock (HH).
     */
    const val SERVER_TIME_PATTERN: String = "yyyy-MM-dd HH:mm:ss"
    const val ACCEPT_ACTION: String = "ACCEPT_ACTION"
    const val DECLINE_ACTION: String = "DECLINE_ACTION"
    const val PHONE_MASK = "+[0] ([000]) [000] [00000]"
    const val PHONE_MASK_UKRAINE = "+[000] ([00]) [000] [00] [00]"

    const val MAX_FILE_SIZE_MB = 100
}
