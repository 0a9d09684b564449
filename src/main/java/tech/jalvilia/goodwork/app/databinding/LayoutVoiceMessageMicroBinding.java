/*
 * Holds the seven child views of the microphone overlay layout, whose root is a FrameLayout: a
 * FrameLayout lock container, five ImageViews and a ConstraintLayout. bind looks each one up by id
 * under the root, in declaration order. It throws a NullPointerException naming the first absent
 * id. The inflate overloads inflate the layout detached, add it to a parent only when asked, and
 * then call bind.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutVoiceMessageMicroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * Typed as ConstraintLayout, whereas the field of the same name in
   * LayoutVoiceMessageStartBinding is a LinearLayout, so code written against one cannot use the
   * other unchanged.
   */
  @NonNull
  public final ConstraintLayout llMicro;

  private LayoutVoiceMessageMicroBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLock, @NonNull ImageView ivArrow, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLock, @NonNull ImageView ivMicro, @NonNull ImageView ivUnlock,
      @NonNull ConstraintLayout llMicro) {
    this.rootView = rootView;
    this.flLock = flLock;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivLock = ivLock;
    this.ivMicro = ivMicro;
    this.ivUnlock = ivUnlock;
    this.llMicro = llMicro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceMessageMicroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceMessageMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true then adds the root explicitly,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice_message_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceMessageMicroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out with id naming that view, skipping the constructor, so a returned
    // binding always has all seven fields set.
    missingId: {
      id = R.id.fl_lock;
      // The result is assigned to the declared field type, so a view with this id of a different
      // class fails with ClassCastException rather than returning null.
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_micro;
      ImageView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ll_micro;
      ConstraintLayout llMicro = ViewBindings.findChildViewById(rootView, id);
      if (llMicro == null) {
        break missingId;
      }

      // The cast requires the overlay's root to be a FrameLayout.
      return new LayoutVoiceMessageMicroBinding((FrameLayout) rootView, flLock, ivArrow, ivBackground,
          ivLock, ivMicro, ivUnlock, llMicro);
    }
    // For example, if ll_micro is the only absent view, id still holds R.id.ll_micro and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
