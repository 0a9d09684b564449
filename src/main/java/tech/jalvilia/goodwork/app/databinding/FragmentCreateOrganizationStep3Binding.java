/*
 * Abstract binding for the third organization-creation step. It exposes an add-team button, a back
 * image, and skip and title text views, each assigned once by the subclass constructor. The static
 * factories either inflate R.layout.fragment_create_organization_step_3 through inflateInternal or
 * bind an existing view. The component-free overloads pass DataBindingUtil's default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentCreateOrganizationStep3Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddTeam;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast by the subclass in this parameter order; reordering them here would
   * require the subclass casts to move too.
   */
  protected FragmentCreateOrganizationStep3Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAddTeam, ImageView ivBack, TextView tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTeam = btnAddTeam;
    this.ivBack = ivBack;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCreateOrganizationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrganizationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot picks between adding the tree to root and using root only for layout
    // parameters.
    return ViewDataBinding.<FragmentCreateOrganizationStep3Binding>inflateInternal(inflater, R.layout.fragment_create_organization_step_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateOrganizationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrganizationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller receives a detached tree.
    return ViewDataBinding.<FragmentCreateOrganizationStep3Binding>inflateInternal(inflater, R.layout.fragment_create_organization_step_3, null, false, component);
  }

  @NonNull
  public static FragmentCreateOrganizationStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrganizationStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // Creates this layout's binding for an inflated view and narrows the return type.
    return (FragmentCreateOrganizationStep3Binding)bind(component, view, R.layout.fragment_create_organization_step_3);
  }
}
