/*
 * Shows one image page. newInstance stores the item string in the arguments, onCreateView inflates
 * the photo layout, and onViewCreated loads the item with Glide into the page view with a
 * cross-fade.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentPhotoBinding

class PhotoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun tag() = "PhotoFragment"
        const val ARG_ITEM = "PhotoFragment.ARG_ITEM"

        @JvmStatic
        fun newInstance(item: String): PhotoFragment {
            val fragment = PhotoFragment()

            val args = Bundle()
            args.putString(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val item = arguments?.getString(ARG_ITEM)
        // Without an item or an attached context, nothing is loaded and the view keeps whatever
        // the layout gives it.
        if (item != null) {
            context?.let {
                // Glide.with ties the request to this context's lifecycle. load takes the string
                // as a URL, file path or URI.
                Glide.with(it)
                    .load(item)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.pvGalleryPage)
            }
        }
    }
}
