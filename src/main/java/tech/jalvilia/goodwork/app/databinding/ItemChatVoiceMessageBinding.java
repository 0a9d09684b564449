/*
 * Declares the views of the item_chat_voice_message layout as public final fields, which a
 * concrete subclass supplies through the constructor. The fields include a WaveformSeekBar from an
 * external library, a card, image and text views, and a progress bar. The static inflate and bind
 * overloads call ViewDataBinding's inflateInternal or bind with the layout id, and overloads
 * without a component use DataBindingUtil's default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.masoudss.lib.WaveformSeekBar;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChatVoiceMessageBinding extends ViewDataBinding {
  /**
   * The WaveformSeekBar type comes from the com.masoudss.lib library, so the layout needs that
   * library on the classpath.
   */
  @NonNull
  public final WaveformSeekBar chart;

  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSentStatus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeVoice;

  /**
   * The views arrive already found by the subclass, so this constructor only stores them.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected ItemChatVoiceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, WaveformSeekBar chart, MaterialCardView cv, ImageView ivAvatar, ImageView ivPlay, ImageView ivSentStatus, ProgressBar pbLoading, TextView tvSender, TextView tvTime, TextView tvTimeVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.cv = cv;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivSentStatus = ivSentStatus;
    this.pbLoading = pbLoading;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
    this.tvTimeVoice = tvTimeVoice;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root supplies layout
   * parameters but does not receive the view.
   */
  @NonNull
  public static ItemChatVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatVoiceMessageBinding>inflateInternal(inflater, R.layout.item_chat_voice_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root.
   */
  @NonNull
  public static ItemChatVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatVoiceMessageBinding>inflateInternal(inflater, R.layout.item_chat_voice_message, null, false, component);
  }

  /**
   * Binds a view that already exists with the default component.
   */
  @NonNull
  public static ItemChatVoiceMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_voice_message.
    return (ItemChatVoiceMessageBinding)bind(component, view, R.layout.item_chat_voice_message);
  }
}
