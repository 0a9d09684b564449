/*
 * Binds layout_task_attachment: a LinearLayout root holding a title LinearLayout and a
 * RecyclerView for attachments. The inflate overloads create the views and call bind. bind looks
 * up the title first and then the list, returns a binding holding both plus the root, and throws a
 * NullPointerException naming the first id it could not find.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutTaskAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAttachmentTitle;

  @NonNull
  public final RecyclerView rvAttachments;

  private LayoutTaskAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttachmentTitle, @NonNull RecyclerView rvAttachments) {
    this.rootView = rootView;
    this.llAttachmentTitle = llAttachmentTitle;
    this.rvAttachments = rvAttachments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is set, the view is added afterward with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for errors: if both views are missing, only ll_attachment_title is
      // reported.
      id = R.id.ll_attachment_title;
      LinearLayout llAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws a ClassCastException
      // here.
      return new LayoutTaskAttachmentBinding((LinearLayout) rootView, llAttachmentTitle,
          rvAttachments);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
