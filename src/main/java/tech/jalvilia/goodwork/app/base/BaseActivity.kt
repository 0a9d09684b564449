/*
 * Provides shared helpers for activities: it forces light mode, owns a single progress dialog and
 * shows custom success and failure toasts. showProgress builds the dialog on first use and reuses
 * it while the field holds it. hideProgress dismisses it and clears the field, so the next
 * showProgress builds a new dialog and binds that call's onCancel.
 */
package tech.jalvilia.goodwork.app.base

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import tech.jalvilia.goodwork.app.base.dialogs.ProgressDialog
import tech.jalvilia.goodwork.app.databinding.CustomToastFailBinding
import tech.jalvilia.goodwork.app.databinding.CustomToastSuccessBinding
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {
    /**
     * Holds this activity's one progress dialog; null means none has been built yet or
     * hideProgress cleared it.
     */
    private var dialogProgress: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the process-wide default, so activities started after this one also render in
        // light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun postDelayed(dur: Long, func: () -> Unit) {
        // The no-argument Handler binds to the calling thread's looper, so func runs on that same
        // thread after dur milliseconds.
        Handler().postDelayed({
            func()
        }, dur)
    }

    fun showProgress(onCancel: (() -> Unit)? = null)
    {
        try {
            Timber.d("showProgress " + hashCode())
            Timber.d("showProgress dialogProgress " + (dialogProgress?.hashCode() ?: 0))
            if (dialogProgress == null) {
                dialogProgress = ProgressDialog().build(this) {
                    Timber.d("showProgress onCancel  ")
                }
                // Back presses and outside touches cannot cancel it, so the listener below fires
                // only if cancel() is called on the dialog.
                dialogProgress?.setCancelable(false)
                dialogProgress?.setOnCancelListener { di ->
                    Timber.d("setOnCancelListener")
                    onCancel?.let { it() }
                }
                dialogProgress?.show()
                return
            }
            // A reused dialog keeps the onCancel bound when it was built; the onCancel passed to
            // this call is not attached.
            dialogProgress?.show()
        }
        catch(e:Throwable)
        {
            Timber.d("fatal -> showProgress error (${e?.message}) -> ")
        }

    }

    fun hideProgress() {
        try {
            Timber.d("hideProgress " + hashCode())
            // The field is cleared only when the dialog is showing and the activity is alive;
            // otherwise the old dialog stays and the next showProgress reuses it.
            if (dialogProgress?.isShowing == true && !isDestroyed) {
                dialogProgress?.dismiss()
                dialogProgress = null
            }
        } catch (e: Exception) {

        }
    }


    fun showSuccessToast(text: String?, duration: Int = Toast.LENGTH_LONG) {
        val binding = CustomToastSuccessBinding.inflate(layoutInflater)
        binding.tvToastText.text = text
        Toast(applicationContext).apply {
            this.duration = duration
            // Anchors the toast to the bottom with a 250-pixel vertical offset, the same as
            // showFailToast.
            setGravity(Gravity.BOTTOM, 0, 250)
            view = binding.root
            show()
        }
    }

    fun showFailToast(text: String?, duration: Int = Toast.LENGTH_LONG) {
        val binding = CustomToastFailBinding.inflate(layoutInflater)
        val view = binding.root as ViewGroup
        Timber.d("view " + view.javaClass)
        binding.tvToastText.text = text
        Toast(applicationContext).apply {
            this.duration = duration
            setGravity(Gravity.BOTTOM, 0, 250)
            this.view = binding.root
            show()
        }
    }
}
