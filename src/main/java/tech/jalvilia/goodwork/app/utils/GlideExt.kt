/*
 * Extension functions that load images into ImageViews or bitmap callbacks through Glide, most of
 * them showing an accent-colored spinning CircularProgressDrawable as the placeholder. The
 * authenticated variants first read the JSON stored under ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL
 * from AppPrefs and parse it into an OrganizationUser with Gson. They then wrap the URL in a
 * GlideUrl whose lazy headers carry a Bearer Authorization value built from that user's apiToken.
 * Each of them times that read and parse and passes the elapsed milliseconds to
 * logMainThreadAlert. glideSaveFile also writes the loaded bitmap into a cache subfolder through
 * saveImage and reports the resulting path.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import timber.log.Timber

fun ImageView.glideAvatar(url: String?) {
    Glide.with(context)
        .load(url)
        .circleCrop()
        .into(this)
}

/**
 * Unlike the other circle loaders, the caller supplies the placeholder, and the request carries
 * the stored user's token as a Bearer header.
 */
fun ImageView.glideCircle(url: String?, placeholder: Drawable) {

    val prefs = AppPrefs(context)
    Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
    val startTime = System.currentTimeMillis()
    // A missing value becomes an empty string, so the next branch yields a null user instead of
    // handing Gson nothing to parse.
    val currentUserStr = prefs.getString(prefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
    val currentUser = if (currentUserStr.isNotEmpty()) {
        Gson().fromJson(currentUserStr, OrganizationUser::class.java)
    } else {
        null
    }
    // The measured span covers both the preference read and the JSON parse.
    prefs.logMainThreadAlert(System.currentTimeMillis() - startTime)

    val glideUrl = GlideUrl(url
        , LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer ${currentUser?.apiToken}")
            .build()
    )

    Glide.with(context)
        .load(glideUrl)
        .circleCrop()
        .placeholder(placeholder)
        .into(this)
}

fun ImageView.glideAuth(url: String?) {
    Timber.d("glideAuth url $url")
    // Returns before touching prefs, so a null or empty url leaves the view showing whatever it
    // had.
    if (url.isNullOrEmpty()){
        return
    }
    val prefs = AppPrefs(context)
    Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
    val startTime = System.currentTimeMillis()
    val currentUserStr = prefs.getString(prefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
    val currentUser = if (currentUserStr.isNotEmpty()) {
        Gson().fromJson(currentUserStr, OrganizationUser::class.java)
    } else {
        null
    }
    prefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()

    val glideUrl = GlideUrl(
        url, LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer ${currentUser?.apiToken}")
            .build()
    )

    Glide.with(context)
        .load(glideUrl)
        .placeholder(circularProgressDrawable)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this as ImageView)
}


/**
 * Loads an authenticated bitmap into a CustomTarget rather than straight into the view, so the
 * bitmap can be saved to disk before it is shown.
 */
fun ImageView.glideSaveFile(url: String?, onSuccess: (String?) -> Unit) {
    val prefs = AppPrefs(context)
    Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
    val startTime = System.currentTimeMillis()
    val currentUserStr = prefs.getString(prefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
    val currentUser = if (currentUserStr.isNotEmpty()) {
        Gson().fromJson(currentUserStr, OrganizationUser::class.java)
    } else {
        null
    }
    prefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()
    val glideUrl = GlideUrl(
        url,
        LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer ${currentUser?.apiToken}")
            .build()
    )
    // Glide.with(this) binds the request to the view itself, so the load is tied to the lifecycle
    // of whatever hosts the view.
    Glide.with(this)
        .asBitmap()
        .load(glideUrl)
        .placeholder(circularProgressDrawable)
        .error(R.drawable.no_image)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The file name is the part of the url after "path=", or the whole url without it
                val fileName = url?.substringAfter("path=")
                // The path is null when the folder cannot be made, the name escapes the folder or
                // the write fails; onSuccess still runs with that null.
                val path = saveImage(resource, context, fileName)
                Timber.d("saveImage path $path")
                onSuccess(path)
                // The bitmap is shown only after the save and the callback have run.
                setImageBitmap(resource)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            // With error(R.drawable.no_image) set, errorDrawable here is that image.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                Timber.d("onLoadCleared ")
                setImageDrawable(placeholder)
            }
        })
}

/**
 * Writes the bitmap as a full-quality JPEG into a goodwork folder under the external cache dir and
 * returns its absolute path, or null on any failure.
 */
private fun saveImage(
    image: Bitmap,
    context: Context,
    imageFileName: String?
): String? {
    var savedImagePath: String? = null

    // java.io.File treats the leading slash in the child as relative, so this resolves under
    // externalCacheDir.
    val storageDir = File(context.externalCacheDir, "/goodwork")
    var success = true
    if (!storageDir.exists()) {
        success = storageDir.mkdirs()
    }
    if (success) {
        val imageFile = File(storageDir, imageFileName)
        // Canonical paths resolve "..", so a name such as "../x.jpg" lands outside storageDir,
        // fails this prefix test and returns null without writing.
        if (!imageFile.canonicalPath.startsWith(storageDir.canonicalPath + File.separator)) {
            return null
        }
        // Set before the write so the catch below can reset it; a path is returned only when
        // compress and close finished without throwing.
        savedImagePath = imageFile.absolutePath
        try {
            val fOut: OutputStream = FileOutputStream(imageFile)
            image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
            savedImagePath = null
        }
    }
    return savedImagePath
}

/**
 * Authenticated load clipped to rounded corners whose radius is given in dp.
 */
fun ImageView.glideAuthRoundedCorners(url: String?, dp: Int){
    Timber.d("glideAuthRoundedCorners $url")

    // RoundedCorners takes pixels, so the dp argument goes through toPx first.
    val radius = dp.toPx

    val prefs = AppPrefs(context)
    Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
    val startTime = System.currentTimeMillis()
    val currentUserStr = prefs.getString(prefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
    val currentUser = if (currentUserStr.isNotEmpty()) {
        Gson().fromJson(currentUserStr, OrganizationUser::class.java)
    } else {
        null
    }
    prefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
    Timber.d("glideAuthRoundedCorners  currentUser?.apiToken present ${currentUser?.apiToken != null}")

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(
            this.context,
            R.color.colorAccent
        )

    )
    circularProgressDrawable.start()

    // The url check comes after the prefs read and spinner setup, so an empty url still does that
    // work but starts no request.
    if (url.isNullOrEmpty()){
        return
    }
    val glideUrl = GlideUrl(
        url,
        LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer ${currentUser?.apiToken}")
                .build()
    )
    Glide.with(context)
        .load(glideUrl)
        .placeholder(circularProgressDrawable)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(RoundedCorners(radius))
        .into(this)
}

/**
 * A decoding failure in setImageURI is caught and replaced by the no_image drawable.
 */
fun ImageView.loadFromFile(url: File) {
    try {
        setImageURI(Uri.fromFile(url))
    }
    catch (e: Exception){
        Timber.d("loadFromFile e ${e.message}")
        setImageDrawable(context.getCompatDrawable(R.drawable.no_image))
    }
}

fun ImageView.glideRoundedCorners(url: String?, dp: Int){

    val radius = dp.toPx
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(CenterCrop(), RoundedCorners(radius))
        .into(this)
}

fun ImageView.glideCircle(url: Uri?) {

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()

    Glide.with(context)
        .load(url)
        .placeholder(circularProgressDrawable)
        .circleCrop()
        .into(this)
}

fun ImageView.glideCircle(url: String?) {
    Timber.d("glideCircle $url")

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()
    // Any exception thrown while starting the request is dropped silently, leaving the view
    // unchanged.
    try {
        Glide.with(context)
            .load(url)
            .placeholder(circularProgressDrawable)
            .circleCrop()
            .into(this)
    }
    catch (e: Exception){

    }
}

fun ImageView.glide(url: String?){

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()

    Glide.with(context)
        .load(url)
        .error(R.drawable.no_image)
        .placeholder(circularProgressDrawable)
        .into(this)
}

fun ImageView.glide(url: Uri?){
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()
    Glide.with(context)
        .load(url)
        .error(R.drawable.no_image)
        .placeholder(circularProgressDrawable)
        .into(this)
}

/**
 * Starts a Glide request whose placeholder is the spinning progress drawable.
 */
fun ImageView.glideLoader(){

    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorAccent))
    circularProgressDrawable.start()

    Glide.with(context)
        .load("")
        .placeholder(circularProgressDrawable)
        .into(this)
}

fun ImageView.glide(url: File?){

    // Exceptions while starting the load are only logged at debug level.
    try {
        Glide.with(context)
            .load(url)
            .into(this)
    }
    catch (e: Exception){

        Timber.d(".glide(url: File?) exeption ${e.message}")

    }

}

fun ImageView.glide(res: Int?){

    try {
        Glide.with(context)
            .load(res)
            .into(this)
    }
    catch (e: Exception){

        Timber.d(".glide(url: File?) exeption ${e.message}")

    }

}

/**
 * Loads an authenticated bitmap, optionally circle-cropped, and hands it to onSuccess instead of
 * an ImageView.
 */
fun Context.glideWithCallbackAuth(url: String?, isCircle: Boolean, onSuccess: (Bitmap) -> Unit){
    Timber.d("glideWithCallback $url")

    val prefs = AppPrefs(this)
    Timber.d("getForType key ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
    val startTime = System.currentTimeMillis()
    val currentUserStr = prefs.getString(prefs.context, "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL") ?: ""
    val currentUser = if (currentUserStr.isNotEmpty()) {
        Gson().fromJson(currentUserStr, OrganizationUser::class.java)
    } else {
        null
    }
    prefs.logMainThreadAlert(System.currentTimeMillis() - startTime)

    val glideUrl = GlideUrl(
        url,
        LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer ${currentUser?.apiToken}")
            .build()
    )

    val builder = Glide.with(this)
        .asBitmap()

    // circleCrop is applied to builder itself, so the load that follows carries it.
    if (isCircle){
        builder.circleCrop()
    }
    builder.load(glideUrl)
        .error(R.drawable.background_alert_dialog6)
        .into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                Timber.d("onResourceReady ")
                onSuccess(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                Timber.d("onLoadCleared ")
            }
        })
}
