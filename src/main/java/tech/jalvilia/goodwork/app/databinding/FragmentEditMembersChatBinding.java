/*
 * Gives typed access to the save button, two RecyclerViews and a TextView of
 * fragment_edit_members_chat, plus static factories that inflate or bind that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_edit_members_chat. The field values come from the subclass's constructor call
 * and are final.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentEditMembersChatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelectedContacts;

  @NonNull
  public final TextView tvInfo;

  /**
   * Argument order matches the subclass casts: btnSave, rvContacts, rvSelectedContacts, tvInfo.
   * The two lists are both RecyclerView, so swapping them would compile but bind the wrong list.
   */
  protected FragmentEditMembersChatBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, RecyclerView rvContacts, RecyclerView rvSelectedContacts, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rvContacts = rvContacts;
    this.rvSelectedContacts = rvSelectedContacts;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static FragmentEditMembersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root may be null, in which case attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMembersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditMembersChatBinding>inflateInternal(inflater, R.layout.fragment_edit_members_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditMembersChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMembersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, inflated without any parent layout params.
    return ViewDataBinding.<FragmentEditMembersChatBinding>inflateInternal(inflater, R.layout.fragment_edit_members_chat, null, false, component);
  }

  @NonNull
  public static FragmentEditMembersChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMembersChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view's layout is fragment_edit_members_chat.
    return (FragmentEditMembersChatBinding)bind(component, view, R.layout.fragment_edit_members_chat);
  }
}
