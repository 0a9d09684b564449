/*
 * Declares the views of the item_chat_message layout as public final fields, which a concrete
 * subclass supplies once through the constructor. The file, image and reply areas are
 * ViewStubProxy fields, so those sub-layouts exist only after their stubs are inflated. Each
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * item_chat_message layout id. Overloads without a component argument pass DataBindingUtil's
 * default component.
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
import androidx.databinding.ViewStubProxy;

import com.google.android.material.card.MaterialCardView;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSentStatus;

  /**
   * Through a ViewStubProxy a caller can check whether the stub is inflated and reach its view or
   * binding once it is; before that, only the stub is available.
   */
  @NonNull
  public final ViewStubProxy layoutChatFile;

  @NonNull
  public final ViewStubProxy layoutChatImage;

  @NonNull
  public final ViewStubProxy layoutChatReply;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found, so the constructor only stores them.
   */
  protected ItemChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cv, ImageView ivAvatar, ImageView ivSentStatus, ViewStubProxy layoutChatFile, ViewStubProxy layoutChatImage, ViewStubProxy layoutChatReply, LinearLayout llMain, LinearLayout llTime, TextView tvMessage, TextView tvSender, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.ivAvatar = ivAvatar;
    this.ivSentStatus = ivSentStatus;
    this.layoutChatFile = layoutChatFile;
    this.layoutChatImage = layoutChatImage;
    this.layoutChatReply = layoutChatReply;
    this.llMain = llMain;
    this.llTime = llTime;
    this.tvMessage = tvMessage;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root is still used for layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component used for binding adapters instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, root, attachToRoot, component);
  }

  /**
   * With no parent, no layout parameters come from a container; attaching is left to the caller,
   * for example a list adapter.
   */
  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the row is created detached.
    return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one, using the default component.
   */
  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_message; bind is given that layout id
    // to choose the binding class.
    return (ItemChatMessageBinding)bind(component, view, R.layout.item_chat_message);
  }
}
