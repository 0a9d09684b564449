/*
 * Shows a text summary of one document as a gallery page. The item string passed to newInstance is
 * read back from the arguments once the view exists, turned into a DocumentFile, and its info text
 * is written into the layout.
 */
package tech.jalvilia.goodwork.app.features.home.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.FragmentDocumentBinding
import tech.jalvilia.goodwork.app.utils.getFileInfo
import tech.jalvilia.goodwork.app.utils.toDocumentFile

class DocumentFragment : Fragment() {

    companion object {
        @JvmStatic
        fun tag() = "DocumentFragment"
        const val ARG_ITEM = "PhotoFragment.ARG_ITEM"

        @JvmStatic
        fun newInstance(item: String): DocumentFragment {
            val fragment = DocumentFragment()

            val args = Bundle()
            args.putString(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentDocumentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null at any step (no arguments, no item or no document) sets the text to null, which
        // leaves the text view empty.
        val item = arguments?.getString(ARG_ITEM)
        val doc: DocumentFile? = item?.toDocumentFile(context)
        binding.tvDocumentInfo.text = doc?.getFileInfo()
    }
}
