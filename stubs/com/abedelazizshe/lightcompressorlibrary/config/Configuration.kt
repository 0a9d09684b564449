// Stand-in for LightCompressor, which no registry here serves: only the members this app calls.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class Configuration(
    val quality: VideoQuality,
    val isMinBitrateCheckEnabled: Boolean,
    val keepOriginalResolution: Boolean,
    val videoNames: List<String>
)

class AppSpecificStorageConfiguration(val subFolderName: String? = null)
