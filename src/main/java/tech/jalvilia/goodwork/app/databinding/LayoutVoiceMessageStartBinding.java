/*
 * Holds the four child views of the start-state voice message panel under a FrameLayout root: the
 * microphone icon, two LinearLayouts and the time text. bind checks iv_micro, ll_micro,
 * ll_swipe_info and tv_time in that order, stops at the first one missing and names it in the
 * exception. The inflate overloads inflate detached, optionally add the root to a parent, then
 * call bind. LayoutVoiceMessageBaseBinding binds this panel through its include.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutVoiceMessageStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final LinearLayout llMicro;

  @NonNull
  public final LinearLayout llSwipeInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private LayoutVoiceMessageStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMicro,
      @NonNull LinearLayout llMicro, @NonNull LinearLayout llSwipeInfo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMicro = ivMicro;
    this.llMicro = llMicro;
    this.llSwipeInfo = llSwipeInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceMessageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceMessageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_voice_message_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceMessageStartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block keeps a single error path; id always holds the lookup that failed when
    // control leaves it by break.
    missingId: {
      id = R.id.iv_micro;
      ImageView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.ll_micro;
      // Here ll_micro is a LinearLayout, while the micro overlay binds the same id name as a
      // ConstraintLayout within its own tree.
      LinearLayout llMicro = ViewBindings.findChildViewById(rootView, id);
      if (llMicro == null) {
        break missingId;
      }

      id = R.id.ll_swipe_info;
      LinearLayout llSwipeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a FrameLayout.
      return new LayoutVoiceMessageStartBinding((FrameLayout) rootView, ivMicro, llMicro,
          llSwipeInfo, tvTime);
    }
    // The exception is thrown only after a break, never after a successful construction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
