/*
 * Abstract binding for the first organization-creation step. It exposes a next button, a name
 * field of the custom EditTextDark type, a back image and the child binding of an included
 * select-image layout. The subclass constructor hands these in once and they stay fixed. The
 * static factories inflate R.layout.fragment_create_organization_step_1 or bind an existing view,
 * defaulting the component when none is given.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentCreateOrganizationStep1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a binding rather than a view, so the included layout's views are reached through it
   * and its binding passes are driven by this one.
   */
  @NonNull
  public final SelectImageLayoutBinding layoutSelectImage;

  /**
   * Arguments arrive in this order from the subclass, which casts them out of the mapped bindings
   * array.
   */
  protected FragmentCreateOrganizationStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, EditTextDark etName, ImageView ivBack, SelectImageLayoutBinding layoutSelectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etName = etName;
    this.ivBack = ivBack;
    this.layoutSelectImage = layoutSelectImage;
  }

  @NonNull
  public static FragmentCreateOrganizationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrganizationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and using root only for layout
    // parameters.
    return ViewDataBinding.<FragmentCreateOrganizationStep1Binding>inflateInternal(inflater, R.layout.fragment_create_organization_step_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateOrganizationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrganizationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the step layout without a parent, leaving attachment to the caller.
    return ViewDataBinding.<FragmentCreateOrganizationStep1Binding>inflateInternal(inflater, R.layout.fragment_create_organization_step_1, null, false, component);
  }

  @NonNull
  public static FragmentCreateOrganizationStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOrganizationStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the step layout and narrows the result to this type.
    return (FragmentCreateOrganizationStep1Binding)bind(component, view, R.layout.fragment_create_organization_step_1);
  }
}
