/*
 * Declares the binding for the assign-to panel, exposing two material buttons, a container, two
 * recycler views and an error text as final fields. Static factories either inflate the layout or
 * bind an existing view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated variants, which call ViewDataBinding with this layout's resource.
 * The concrete subclass supplies the six views, already cast, through the protected constructor.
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

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutAssignToBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAssign;

  @NonNull
  public final MaterialButton btnAssignBack;

  @NonNull
  public final LinearLayout llAssign;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvError;

  /**
   * The view parameters are stored in the order they arrive, so the subclass must pass them in
   * exactly this order: btnAssign, btnAssignBack, llAssign, rvContacts, rvSelected, tvError.
   * Swapping the two RecyclerView arguments would still compile.
   */
  protected LayoutAssignToBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAssign, MaterialButton btnAssignBack, LinearLayout llAssign, RecyclerView rvContacts, RecyclerView rvSelected, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssign = btnAssign;
    this.btnAssignBack = btnAssignBack;
    this.llAssign = llAssign;
    this.rvContacts = rvContacts;
    this.rvSelected = rvSelected;
    this.tvError = tvError;
  }

  @NonNull
  public static LayoutAssignToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssignToBinding>inflateInternal(inflater, R.layout.layout_assign_to, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssignToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<LayoutAssignToBinding>inflateInternal(inflater, R.layout.layout_assign_to, null, false, component);
  }

  @NonNull
  public static LayoutAssignToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignToBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated assign-to view instead of inflating a new one.
    return (LayoutAssignToBinding)bind(component, view, R.layout.layout_assign_to);
  }
}
