/*
 * Lets the user pick the dev or prod server type. The stored SERVER_TYPE preference preselects one
 * of two radio buttons. Save writes the chosen type, calls initKoin on the App, finishes the
 * current activity and starts AuthActivity.
 */
package tech.jalvilia.goodwork.app.features.auth.select_base_url

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.databinding.FragmentSelectBaseUrlBinding
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import timber.log.Timber

class SelectBaseUrlFragment :
    BaseFragment<SelectBaseUrViewModel, FragmentSelectBaseUrlBinding>(SelectBaseUrViewModel::class) {
    override fun getLayoutId(): Int = R.layout.fragment_select_base_url

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            navController?.popBackStack()
        }

        binding.url1.text = getString(R.string.dev)
        binding.url2.text = getString(R.string.prod)

        Timber.d("(viewModel.appPrefs.getForType<Int>(AppPrefs.SERVER_TYPE) " + viewModel.appPrefs.getForType<Int>("SERVER_TYPE"))
        // A stored value matching neither constant leaves both buttons unchecked.
        when(viewModel.appPrefs.getForType<Int>("SERVER_TYPE")) {
            AppPrefs.ARG_SERVER_API_TYPE_DEV -> {
                binding.url1.isChecked = true
            }
            AppPrefs.ARG_SERVER_API_TYPE_PROD -> {
                binding.url2.isChecked = true
            }

        }

        binding.btnSave.setOnClickListener {
            // With nothing checked, the group reports id -1, findViewById finds no view, and the
            // click is ignored before anything is saved or restarted.
            val radioButton = binding.rgURL.findViewById<View>(binding.rgURL.checkedRadioButtonId) as? RadioButton
                ?: return@setOnClickListener
            val selectedtext = radioButton.text.toString()
            // The choice is matched by label text, so these strings must stay equal to the labels
            // set above; a label matching neither saves nothing but still restarts.
            if (selectedtext == getString(R.string.dev)) {
                viewModel.appPrefs.saveForType("SERVER_TYPE", AppPrefs.ARG_SERVER_API_TYPE_DEV)
            } else if (selectedtext == getString(R.string.prod)) {
                viewModel.appPrefs.saveForType("SERVER_TYPE", AppPrefs.ARG_SERVER_API_TYPE_PROD)
            }
            (activity?.applicationContext as? App)?.initKoin()
            activity?.finish()
            startActivity(context?.let { it1 -> AuthActivity.getIntent(it1) })

        }
    }
}
