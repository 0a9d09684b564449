/*
 * View binding for the created-date title layout: a root LinearLayout with a clear icon and a text
 * view. inflate inflates without attaching, adds the root to the parent only when attachToParent
 * is true, and returns bind of that root. bind requires both child views and throws
 * NullPointerException naming the first id it cannot find.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutCreatedDateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCreated;

  private LayoutCreatedDateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear,
      @NonNull TextView tvCreated) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.tvCreated = tvCreated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatedDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root keeps no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatedDateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so the value returned is the layout's
    // own root.
    View root = inflater.inflate(R.layout.layout_created_date_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatedDateTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing the error reports exactly that id.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_created;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException.
      return new LayoutCreatedDateTitleBinding((LinearLayout) rootView, ivClear, tvCreated);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
