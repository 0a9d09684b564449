/*
 * Abstract data-binding base for the chat reply layout. It exposes three ImageViews, the main
 * LinearLayout and two TextViews as public final fields set once by the protected constructor. The
 * static inflate and bind overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which call ViewDataBinding with
 * layout_chat_reply. Callers get back a concrete subclass instance typed as this base.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutChatReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconFile;

  @NonNull
  public final ImageView ivReplyPhoto;

  @NonNull
  public final ImageView ivVideo;

  /**
   * mainLayout is the root view of the layout; the concrete subclass passes the root's slot for
   * it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplySender;

  /**
   * _localFieldCount is the number of observed local fields; the concrete subclass passes 0.
   */
  protected LayoutChatReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIconFile, ImageView ivReplyPhoto, ImageView ivVideo, LinearLayout mainLayout, TextView tvReply, TextView tvReplySender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconFile = ivIconFile;
    this.ivReplyPhoto = ivReplyPhoto;
    this.ivVideo = ivVideo;
    this.mainLayout = mainLayout;
    this.tvReply = tvReply;
    this.tvReplySender = tvReplySender;
  }

  @NonNull
  public static LayoutChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<LayoutChatReplyBinding>inflateInternal(inflater, R.layout.layout_chat_reply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the result is a standalone tree whose root the caller places.
    return ViewDataBinding.<LayoutChatReplyBinding>inflateInternal(inflater, R.layout.layout_chat_reply, null, false, component);
  }

  @NonNull
  public static LayoutChatReplyBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_chat_reply.
    return (LayoutChatReplyBinding)bind(component, view, R.layout.layout_chat_reply);
  }
}
