/*
 * Holds typed references to the root ConstraintLayout, a RecyclerView and a MaterialButton of the
 * layout R.layout.fragment_failed_invitation_members, and declares no bindable variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with that layout id. Callers reach the views through the public
 * fields and wire up adapters and click handlers themselves.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

/**
 * Abstract so the binding framework can return its concrete subclass from inflate and bind.
 */
public abstract class FragmentFailedInvitationMembersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ConstraintLayout rootFailedInvitationMembers;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Stores the views already found in the inflated hierarchy; the subclass passes a local field
   * count of 0.
   */
  protected FragmentFailedInvitationMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGotIt, ConstraintLayout rootFailedInvitationMembers,
      RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.rootFailedInvitationMembers = rootFailedInvitationMembers;
    this.rvData = rvData;
  }

  @NonNull
  public static FragmentFailedInvitationMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attachment and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFailedInvitationMembersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root, and the returned binding
    // still points at the inflated layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFailedInvitationMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The Object component parameter is the older untyped form of the binding component.
    return ViewDataBinding.<FragmentFailedInvitationMembersBinding>inflateInternal(inflater, R.layout.fragment_failed_invitation_members, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFailedInvitationMembersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFailedInvitationMembersBinding>inflateInternal(inflater, R.layout.fragment_failed_invitation_members, root, attachToRoot, component);
  }

  public static FragmentFailedInvitationMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFailedInvitationMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_failed_invitation_members hierarchy.
    return (FragmentFailedInvitationMembersBinding) ViewDataBinding.bind(component, view, R.layout.fragment_failed_invitation_members);
  }
}
