/*
 * Declares the binding type for the item_chat_voice_message_input layout. It has no view fields,
 * so callers reach its views through the root. The static factories call ViewDataBinding's
 * inflateInternal or bind with that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChatVoiceMessageInputBinding extends ViewDataBinding {

  /**
   * No view arguments are passed, because the layout has no views found by id.
   */
  protected ItemChatVoiceMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root gives layout parameters only and the view is not added to it.
   */
  @NonNull
  public static ItemChatVoiceMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatVoiceMessageInputBinding>inflateInternal(inflater, R.layout.item_chat_voice_message_input, root, attachToRoot, component);
  }

  /**
   * Creates a detached root that has no parent for layout parameters.
   */
  @NonNull
  public static ItemChatVoiceMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatVoiceMessageInputBinding>inflateInternal(inflater, R.layout.item_chat_voice_message_input, null, false, component);
  }

  /**
   * Wraps a view that already exists. The cast below assumes the view was inflated from
   * item_chat_voice_message_input.
   */
  @NonNull
  public static ItemChatVoiceMessageInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatVoiceMessageInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatVoiceMessageInputBinding)bind(component, view, R.layout.item_chat_voice_message_input);
  }
}
