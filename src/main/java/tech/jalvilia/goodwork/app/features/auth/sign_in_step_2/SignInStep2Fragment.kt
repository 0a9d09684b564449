/*
 * Runs the second sign-in screen, where the user enters a one-time code by typing it or by letting
 * the app fill it in from an SMS. onViewCreated sets up the code field, the buttons and the
 * view-model observers. It then registers the SMS broadcast receiver and starts a consent request.
 * The receiver opens the system consent dialog, and onActivityResult keeps only the digits of the
 * message and puts them in the code field. The receiver's host and the focus timer are kept in
 * fields so onDestroyView can cancel and unregister them. The view model confirms the code, and
 * its home-screen event opens HomeActivity and finishes this activity.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_in_step_2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.Timer
import java.util.TimerTask

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentSignInStep2Binding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.showKeyboard
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class SignInStep2Fragment :
    BaseFragment<SignInStep2ViewModel, FragmentSignInStep2Binding>(SignInStep2ViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_sign_in_step_2

    private val SECONDS_TRESHHOLD = 60

    private var countSec = SECONDS_TRESHHOLD

    private var focusTimer: Timer? = null

    /**
     * Activity the SMS receiver was registered on, kept so onDestroyView unregisters from that
     * same context even if the fragment is detached by then; null means there is nothing to
     * unregister.
     */
    private var smsReceiverHost: Context? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onServerError.observe(viewLifecycleOwner, EventObserver {
            // Field-specific authCode messages take priority: when there are none (null or an
            // empty list), the general error message goes to a toast; otherwise only the first
            // authCode message is shown under the field.
            if (it?.errors?.authCode.isNullOrEmpty()) {
                viewModel.showFailToast(context, it?.error?.message)
            } else {
                binding.tvError.text = it?.errors?.authCode?.get(0)
                binding.tvError.visible()
            }
        })

        // Starts disabled because the field is empty; the watcher below keeps it enabled only
        // while the field holds at least one character.
        binding.btnSignIn.isEnabled = false

        binding.codeView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the previous server error, so an old message never stays under a
                // changed code.
                binding.tvError.gone()
                binding.btnSignIn.isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Показываем клавиатуру, как только поле кода получит размеры
        val codeView = binding.codeView
        codeView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire before the field is measured; waiting for a non-zero size
                // and then removing the listener shows the keyboard exactly once.
                if (codeView.measuredWidth > 0 && codeView.measuredHeight > 0) {
                    codeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    codeView.context?.let { it1 -> it1.showKeyboard(binding.codeView) }
                }
            }
        })

        val timer = Timer()
        focusTimer = timer
        // A second attempt 200 ms later focuses the field and asks for the soft keyboard with
        // SHOW_IMPLICIT; it goes through runOnUiThread because TimerTask runs on the timer's own
        // thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    binding.codeView.requestFocus()

                    // Получаем менеджер ввода для управления клавиатурой
                    val imm = binding.codeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    // Показываем мягкую клавиатуру
                    imm.showSoftInput(binding.codeView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }, 200)


        binding.btnSignIn.setOnClickListener {
            viewModel.loginConfirm(binding.codeView.text.toString())
        }

        binding.btnUseAnotherNumber.setOnClickListener {
            navController.popBackStack()
        }

        binding.tvSendAgain.setOnClickListener {
            // Requests a new code; the callback clears the old code and any error once the view
            // model calls it.
            viewModel.login {
                binding.codeView.setText("")
                binding.tvError.gone()
            }
        }

        viewModel.onStartHomeScreen.observe(viewLifecycleOwner, EventObserver {
            startActivity(HomeActivity.getIntent(context))
            activity?.finish()
        })

        registerSmsReceiver()
        startSmsListener()
    }

    override fun onDestroyView() {
        // Cancelling stops a focus task that has not run yet; setting both fields to null makes a
        // repeated call do nothing.
        focusTimer?.cancel()
        focusTimer = null
        smsReceiverHost?.unregisterReceiver(smsVerificationReceiver)
        smsReceiverHost = null
        super.onDestroyView()
    }

    val SMS_CONSENT_REQUEST = 2
    /**
     * Only broadcasts sent with SmsRetriever.SEND_PERMISSION reach it, as set in
     * registerSmsReceiver. On a SUCCESS status it takes the consent intent from the extras and
     * starts it under SMS_CONSENT_REQUEST; it ignores other actions, missing extras and any other
     * status.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("onReceive ")
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                Timber.d("onReceive ")
                if (extras != null) {
                    val smsRetrieverStatus = extras[SmsRetriever.EXTRA_STATUS] as Status?
                    Timber.d("onReceive $smsRetrieverStatus")
                    if (smsRetrieverStatus != null && smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        Timber.d("SUCCESS ")
                        // Получите согласие от пользователя на отображение запроса в диалоговом окне.
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Начинаем вызов, чтобы показать информацию в диалоговом окне.
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with data means the user allowed the message to be read; the SMS text arrives
        // in EXTRA_SMS_MESSAGE.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Получить сообщение SMS и извлечь код авторизации.
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    val code = parseOneTimeCode(it)
                    binding.codeView.setText(code)
                }
            } else {
                // After a refusal or an empty result, a new consent request starts so a later SMS
                // can still be offered.
                startSmsListener()
            }
        }
    }

    /**
     * Keeps every digit and drops everything else, so "Code: 48-21" becomes "4821". Digits
     * elsewhere in the message are kept too. A message with no digits gives an empty string, and
     * the watcher then disables the sign-in button.
     */
    private fun parseOneTimeCode(message: String): String {
        return message.replace("[^0-9]".toRegex(), "")
    }

    private fun registerSmsReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val host = activity
        // The permission argument limits senders to holders of SmsRetriever.SEND_PERMISSION; with
        // a null scheduler, onReceive runs on the main thread.
        host?.registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION, null
        )
        smsReceiverHost = host
    }

    private fun startSmsListener() {
        val client = activity?.let { SmsRetriever.getClient(it) }
        // Starts waiting for an incoming SMS through the consent API; the result comes back as the
        // SMS_RETRIEVED_ACTION broadcast that smsVerificationReceiver handles. With no activity,
        // nothing starts.
        val task = client?.startSmsUserConsent("SMS")
        task?.addOnCompleteListener { task ->
            task.isSuccessful
        }
    }

}
