/*
 * Binds a FrameLayout that contains two included panels, hold and start, and exposes each as its
 * own nested binding object rather than as a raw view. bind finds each include's root by id and
 * delegates to that panel's own bind. A missing child inside either panel therefore fails in the
 * nested bind, while a missing include root fails here with its resource name. The inflate
 * overloads inflate detached, optionally add the root to the parent, then call bind.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutVoiceMessageBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose root is the view found under layout_voice_message_hold; its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutVoiceMessageHoldBinding layoutVoiceMessageHold;

  @NonNull
  public final LayoutVoiceMessageStartBinding layoutVoiceMessageStart;

  private LayoutVoiceMessageBaseBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutVoiceMessageHoldBinding layoutVoiceMessageHold,
      @NonNull LayoutVoiceMessageStartBinding layoutVoiceMessageStart) {
    this.rootView = rootView;
    this.layoutVoiceMessageHold = layoutVoiceMessageHold;
    this.layoutVoiceMessageStart = layoutVoiceMessageStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.layout_voice_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceMessageBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_voice_message_hold;
      View layoutVoiceMessageHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceMessageHold == null) {
        break missingId;
      }
      // The hold panel is fully bound before the start panel is looked up, so if both have
      // problems, the hold panel's error is the one thrown.
      LayoutVoiceMessageHoldBinding binding_layoutVoiceMessageHold = LayoutVoiceMessageHoldBinding.bind(layoutVoiceMessageHold);

      id = R.id.layout_voice_message_start;
      View layoutVoiceMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceMessageStart == null) {
        break missingId;
      }
      LayoutVoiceMessageStartBinding binding_layoutVoiceMessageStart = LayoutVoiceMessageStartBinding.bind(layoutVoiceMessageStart);

      // The cast requires this layout's root to be a FrameLayout, matching the getRoot return
      // type.
      return new LayoutVoiceMessageBaseBinding((FrameLayout) rootView, binding_layoutVoiceMessageHold, binding_layoutVoiceMessageStart);
    }
    // id is still set to whichever include root was absent, for example layout_voice_message_start
    // if only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
