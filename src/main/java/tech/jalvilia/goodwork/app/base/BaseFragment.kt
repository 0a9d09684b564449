/*
 * Inflates a data-binding layout, resolves its view model through Koin and routes the view model's
 * shared events to the host BaseActivity. onCreateView inflates the binding once and reuses it
 * when the view is recreated. onViewCreated then subscribes to toast, connection-error, navigation
 * and progress events, scoped to the view lifecycle. The view model must be a BaseViewModel and
 * the host activity a BaseActivity, because both are cast without checks.
 */
package tech.jalvilia.goodwork.app.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import org.koin.android.viewmodel.ext.android.viewModel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.navigation.BaseParentFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.validation.ValidateEditTextController
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KClass

abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding>(clazz : KClass<VM>) : Fragment() {

    /**
     * Koin resolves this lazily for the given class the first time it is accessed.
     */
    val viewModel: VM by viewModel(clazz = clazz)
    lateinit var  binding: B
        protected set
    lateinit var  navController: NavController
    fun isNavControllerInitialized() = ::navController.isInitialized
    fun isBindingInitialized() = ::binding.isInitialized

    abstract fun getLayoutId(): Int

    val allValidators = ArrayList<ValidateEditTextController>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView ${isBindingInitialized()}")
        // Keeps the existing binding when the view is recreated, for example on return from the
        // back stack, so its bound state survives. getLayoutId is read only on the first
        // inflation.
        if(!isBindingInitialized()) {
            binding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                container, false
            )
        }

        // The owner of the binding's LiveData observations is the fragment itself, not its view
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated ")
        // The validator list is emptied each time a new view is created.
        allValidators.clear()
        try {
            // When no NavController is found, the property stays uninitialized and
            // isNavControllerInitialized reports false; a navigatorAction event would then fail at
            // navigate.
            navController = findNavController()
        } catch (e: Exception) {
        }
        (viewModel as BaseViewModel).showSuccessToastLiveData.observe(viewLifecycleOwner, EventObserver {
            (activity as BaseActivity).showSuccessToast(it)

        })

        (viewModel as BaseViewModel).showFailToastLiveData.observe(viewLifecycleOwner, EventObserver {

            (activity as BaseActivity).apply {
                // A failure event also hides any progress dialog before the toast is shown.
                hideProgress()
                showFailToast(it)
            }



        })
        (viewModel as BaseViewModel).onConnectionError.observe(viewLifecycleOwner, EventObserver {
            (activity as BaseActivity).showFailToast(context?.getString(R.string.no_connection))

        })
        (viewModel as BaseViewModel).navigatorAction.observe(viewLifecycleOwner, EventObserver {
            navController.navigate(it)
        })

        (viewModel as BaseViewModel).progress.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isShowing: Boolean) {
                Timber.d("isShowing $isShowing")
                Timber.d("this " + this@BaseFragment.javaClass.simpleName)

                // true shows the activity's progress dialog and false hides it. Both go through
                // the activity, so all fragments of one activity share a single dialog.
                if (isShowing) {
                    (this@BaseFragment.activity as BaseActivity).showProgress()
                } else {
                    (this@BaseFragment.activity as BaseActivity).hideProgress()
                }
            }

        })
    }

    fun addFragment(fragment: Fragment, isNeedToHideBottomBar: Boolean? = true) {
        getBaseParentFragment().addFragment(fragment, isNeedToHideBottomBar)
    }

    /**
     * Checks the parent first, then the grandparent. The cast throws if the chosen fragment is not
     * a BaseParentFragment, including when it is null.
     */
    fun getBaseParentFragment() = (
                if (parentFragment is BaseParentFragment) {
                    parentFragment
                } else {
                    parentFragment?.parentFragment
                }
            ) as BaseParentFragment


    fun postDelayed() {

    }

    fun postDelayed(dur: Long, func: () -> Unit) {
        val timer = Timer()
        // The TimerTask runs on the Timer's background thread. It cancels the timer to end that
        // thread, then hands func to the UI thread, and skips func if the fragment is no longer
        // attached to an activity.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                    func()


                }

            }

        }, dur)


    }


    fun hideKeyboard()
    {
        view?.let { context?.hideKeyboard(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Shows a platform toast at the top or bottom edge with no offset; requireContext throws if
     * the fragment is detached.
     */
    protected fun toast(msg: String, longDuration: Boolean, onTop: Boolean) {
        Toast.makeText(requireContext(), msg, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).also {
            it.setGravity(if (onTop) Gravity.TOP else Gravity.BOTTOM, 0, 0)
        }.show()
    }


}
