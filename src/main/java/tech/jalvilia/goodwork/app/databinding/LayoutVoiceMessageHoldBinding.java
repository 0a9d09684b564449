/*
 * Exposes the nine child views of the hold-state voice message panel under a LinearLayout root: a
 * WaveformSeekBar, five ImageViews and three TextViews. bind resolves them in a fixed order and
 * stops at the first absent id, naming it in a NullPointerException. The inflate overloads inflate
 * the layout detached, optionally add it to a parent, then run bind. LayoutVoiceMessageBaseBinding
 * calls bind on this panel while binding its own layout.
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

import com.masoudss.lib.WaveformSeekBar;

import tech.jalvilia.goodwork.app.R;

public final class LayoutVoiceMessageHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The waveform view comes from com.masoudss.lib; because the lookup result is assigned to this
   * type, a view with id chart of another class would fail with ClassCastException during bind.
   */
  @NonNull
  public final WaveformSeekBar chart;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRec;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutVoiceMessageHoldBinding(@NonNull LinearLayout rootView,
      @NonNull WaveformSeekBar chart, @NonNull ImageView ivMicro, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRec, @NonNull ImageView ivSend,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivMicro = ivMicro;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivRec = ivRec;
    this.ivSend = ivSend;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceMessageHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceMessageHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only supplying layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_voice_message_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceMessageHoldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order: chart, then the five images, then the three texts. If both
    // iv_play and tv_time were absent, the exception would name iv_play.
    missingId: {
      id = R.id.chart;
      WaveformSeekBar chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_micro;
      // The search runs only under rootView, so the iv_micro ids in the start and micro panels do
      // not clash with this one.
      ImageView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_rec;
      ImageView ivRec = ViewBindings.findChildViewById(rootView, id);
      if (ivRec == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a LinearLayout.
      return new LayoutVoiceMessageHoldBinding((LinearLayout) rootView, chart, ivMicro, ivPause,
          ivPlay, ivRec, ivSend, tvCancel, tvDelete, tvTime);
    }
    // The message names the id that broke out of the block, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
