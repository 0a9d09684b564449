/*
 * Binds the message-composer layout, whose root is a ConstraintLayout. Its child views are an edit
 * text, attach, camera, file-preview and send image views, and two LinearLayouts. The inflate
 * overloads build the hierarchy and then call bind. bind looks up each child by id in a fixed
 * order and returns the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutSendMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clMessage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFilePreview;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llMessage;

  private LayoutSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull AppCompatEditText etMessage,
      @NonNull ImageView ivAttach, @NonNull ImageView ivCamera, @NonNull ImageView ivFilePreview,
      @NonNull ImageView ivSend, @NonNull LinearLayout llActions, @NonNull LinearLayout llMessage) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.etMessage = etMessage;
    this.ivAttach = ivAttach;
    this.ivCamera = ivCamera;
    this.ivFilePreview = ivFilePreview;
    this.ivSend = ivSend;
    this.llActions = llActions;
    this.llMessage = llMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the returned
    // root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_send_message, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so on a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block to the throw. Falling out of the
    // block only happens on a failed lookup, because the last statement inside returns.
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any
      // lookup.
      ConstraintLayout clMessage = (ConstraintLayout) rootView;

      id = R.id.et_message;
      // Searches the views under the root, not the root itself. A found view of another type fails
      // with a ClassCastException when assigned.
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_attach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_file_preview;
      ImageView ivFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePreview == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is passed twice: once as rootView
      // and once as clMessage.
      return new LayoutSendMessageBinding((ConstraintLayout) rootView, clMessage, etMessage,
          ivAttach, ivCamera, ivFilePreview, ivSend, llActions, llMessage);
    }
    // For example, if et_message and iv_attach are found but iv_camera is not, id still holds
    // R.id.iv_camera and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
