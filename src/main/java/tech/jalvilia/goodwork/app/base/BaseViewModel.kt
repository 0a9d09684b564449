/*
 * Provides a shared base for view models: a progress flag and one-shot events the view observes
 * for alerts, success and fail toasts, navigation, server errors and connection errors. Failed
 * network calls go through handleServerError, which hides progress, parses any HTTP error body
 * with Gson into ServerError, then picks exactly one outlet for the failure. showFailToast backs
 * that routing with a localized fallback message when no text is available.
 */
package tech.jalvilia.goodwork.app.base

import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import java.net.UnknownHostException
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.responses.ServerError
import tech.jalvilia.goodwork.app.utils.IntLiveEvent
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import tech.jalvilia.goodwork.app.utils.StringLiveEvent
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    /**
     * showProgress and hideProgress assign value directly, so they and handleServerError must be
     * called on the main thread, as LiveData requires for setValue.
     */
    val progress = MutableLiveData<Boolean>()
    val showAlertDialogLiveData = StringLiveEvent()
    val showSuccessToastLiveData = StringLiveEvent()
    val showFailToastLiveData = StringLiveEvent()
    val navigatorAction = IntLiveEvent()
    val onServerError = LiveGenericEvent<ServerError?>()
    val onConnectionError = LiveEvent()

    fun showAlertDialogInfo(info: String?) {
        Timber.d("showInfo")
        showAlertDialogLiveData.produce(info ?: "Something went wrong")
    }

    fun showProgress() {
        progress.value = true
    }

    fun hideProgress() {
        progress.value = false
    }

    /**
     * 401 always forces logout, even with a custom handler. Other HTTP errors go to onServerError
     * or a fail toast. Non-HTTP errors give a connection event for UnknownHostException, otherwise
     * a toast.
     */
    // The callers also call it on the context.
    @JvmName("handleServerErrorOnContext")
    fun Context?.handleServerError(throwable: Throwable, isCustomErrorHandler: Boolean? = false) =
        handleServerError(this, throwable, isCustomErrorHandler)

    /**
     * Progress is hidden first on every path, so callers need not hide it after a failure.
     */
    fun handleServerError(context:Context?,throwable: Throwable, isCustomErrorHandler: Boolean? = false) {
        hideProgress()
        val httpException = throwable as? HttpException
        Timber.d("handleServerError.message() " + throwable.message)
        if (httpException != null) {

            val stringError = httpException.response()?.errorBody()?.string()
            Timber.d("handleServerError " + stringError)
            Timber.d("httpException.code() " + httpException.code())

            // A body Gson cannot parse yields null; for example, a 500 with an HTML body leads to
            // showFailToast(context, null) and so to the generic message.
            val serverError: ServerError? = stringError?.let {
                try {
                    Gson().fromJson(it, ServerError::class.java)
                } catch (e: Exception) {
                    Timber.d("toObject Exception " + e.message)
                    null
                }
            }

            // here case 401 to handle force logout
            if (httpException.code() == 401) {
                AppSession.onForceLogout.produce()
            } else{
                // A null flag behaves like false and gives a toast.
                if (isCustomErrorHandler == true)
                    onServerError.produce(serverError)
                else
                    showFailToast(context,serverError?.error?.message)
            }
        } else
            when (throwable) {
                is UnknownHostException -> onConnectionError.produce()
                else -> showFailToast(context,throwable.message)
            }

    }

    /**
     * Null text produces no event, unlike showFailToast, which always emits something.
     */
    fun showSuccessToast(text: String?) {
        text?.let { showSuccessToastLiveData.produce(it) }
    }

    @JvmName("showFailToastOnContext")
    fun Context?.showFailToast(text: String?) = showFailToast(this, text)

    fun showFailToast(context:Context?,text: String?) {
        Timber.d("showFailToast " + text)
        if (text != null)
            showFailToastLiveData.produce(text)
        else{
            // With null text and a null context, the English literal is used instead of the string
            // resource.
            val str=context?.getString(R.string.something_went_wrong)?:"Something went wrong"
            showFailToastLiveData.produce(str)
        }

    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread; func then runs there after dur milliseconds.
     */
    fun postDelayed(dur: Long, func: () -> Unit) {
        Handler().postDelayed({
            func()
        }, dur)
    }
}
