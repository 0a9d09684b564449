/*
 * Declares the binding for the assign-to button row, with final fields for the clickable
 * container, the selected-contacts container and its recycler view, and the tvCountAssignedMore
 * and tvTitle text views. The inflate and bind factories route to ViewDataBinding with this row's
 * layout resource, and the component-free forms use DataBindingUtil's default component. A
 * subclass fills the fields by calling the protected constructor with views already cast.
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

public abstract class LayoutAssignToButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickAssignTo;

  @NonNull
  public final LinearLayout llSelectedContactsView;

  @NonNull
  public final RecyclerView rvSelectedView;

  @NonNull
  public final TextView tvCountAssignedMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned by position, so the subclass must pass clickAssignTo first even though its
   * mapped slot is the last one.
   */
  protected LayoutAssignToButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clickAssignTo, LinearLayout llSelectedContactsView, RecyclerView rvSelectedView, TextView tvCountAssignedMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickAssignTo = clickAssignTo;
    this.llSelectedContactsView = llSelectedContactsView;
    this.rvSelectedView = rvSelectedView;
    this.tvCountAssignedMore = tvCountAssignedMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutAssignToButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignToButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<LayoutAssignToButtonBinding>inflateInternal(inflater, R.layout.layout_assign_to_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssignToButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignToButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssignToButtonBinding>inflateInternal(inflater, R.layout.layout_assign_to_button, null, false, component);
  }

  @NonNull
  public static LayoutAssignToButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignToButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already built from the assign-to button layout rather than inflating one.
    return (LayoutAssignToButtonBinding)bind(component, view, R.layout.layout_assign_to_button);
  }
}
