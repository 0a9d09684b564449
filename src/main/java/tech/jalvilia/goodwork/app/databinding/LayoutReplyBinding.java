/*
 * Gives typed access to the six views of layout_reply: the reply sender, the reply text, an icon,
 * a reply photo, a cancel button and the layout that holds them. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which builds the concrete subclass and returns
 * it as this type. The two-argument inflate and the one-argument bind use the default
 * DataBindingComponent. The other overloads take an explicit component and are deprecated. The
 * view fields are final and filled only through the protected constructor.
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

import com.google.android.material.imageview.ShapeableImageView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancelReply;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivReplyPhoto;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplySender;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. The
   * subclass that fills these views passes zero.
   */
  protected LayoutReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancelReply, ImageView ivIcon, ShapeableImageView ivReplyPhoto,
      LinearLayout mainLayout, TextView tvReply, TextView tvReplySender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancelReply = ivCancelReply;
    this.ivIcon = ivIcon;
    this.ivReplyPhoto = ivReplyPhoto;
    this.mainLayout = mainLayout;
    this.tvReply = tvReply;
    this.tvReplySender = tvReplySender;
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached hierarchy, which the caller must add to
    // a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast target is set by the type argument; inflateInternal inflates R.layout.layout_reply
    // and then binds the result.
    return ViewDataBinding.<LayoutReplyBinding>inflateInternal(inflater, R.layout.layout_reply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the parentless overload above, so both build the binding
    // the same way.
    return ViewDataBinding.<LayoutReplyBinding>inflateInternal(inflater, R.layout.layout_reply, null, false, component);
  }

  @NonNull
  public static LayoutReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the static ViewDataBinding.bind, which binds an already-inflated view and casts
    // the result to this type.
    return (LayoutReplyBinding)bind(component, view, R.layout.layout_reply);
  }
}
