/*
 * Abstract data-binding base for the chat navigation view layout, exposing its four views as
 * public final fields that a subclass supplies through the protected constructor. Each static
 * entry point ends in ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default component. The inflate forms reach inflateInternal with layout_chat_nav_view, while the
 * bind forms attach to a view that was already inflated from that layout.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutChatNavViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutInfoParticipantBinding llInfoParticipant;

  @NonNull
  public final LinearLayout llNavVew;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvAccountEleted;

  /**
   * _localFieldCount is how many observable local fields the subclass tracks; the concrete
   * subclass passes 1 for the included binding.
   */
  protected LayoutChatNavViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutInfoParticipantBinding llInfoParticipant, LinearLayout llNavVew, RecyclerView rvParticipants, TextView tvAccountEleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfoParticipant = llInfoParticipant;
    this.llNavVew = llNavVew;
    this.rvParticipants = rvParticipants;
    this.tvAccountEleted = tvAccountEleted;
  }

  @NonNull
  public static LayoutChatNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so the default component is looked up in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three- and four-argument inflate forms both end here; only the source of the component
    // differs.
    return ViewDataBinding.<LayoutChatNavViewBinding>inflateInternal(inflater, R.layout.layout_chat_nav_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatNavViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<LayoutChatNavViewBinding>inflateInternal(inflater, R.layout.layout_chat_nav_view, null, false, component);
  }

  @NonNull
  public static LayoutChatNavViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatNavViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_chat_nav_view.
    return (LayoutChatNavViewBinding)bind(component, view, R.layout.layout_chat_nav_view);
  }
}
