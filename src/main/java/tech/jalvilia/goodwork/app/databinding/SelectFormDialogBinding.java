/*
 * Holds the views of the select_form_dialog layout, a cancel button, a RecyclerView and a
 * no-results TextView, in public final fields, and provides static ways to inflate or bind it. The
 * inflate and bind pairs differ only in the component: the plain versions pass DataBindingUtil's
 * default component to the deprecated versions, which call inflateInternal or bind with
 * R.layout.select_form_dialog.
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

public abstract class SelectFormDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Stores the views the subclass has already cast from its lookup array.
   */
  protected SelectFormDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, RecyclerView rvData, TextView tvNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.rvData = rvData;
    this.tvNoResults = tvNoResults;
  }

  @NonNull
  public static SelectFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater use its layout parameters; attachToRoot decides whether
    // the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectFormDialogBinding>inflateInternal(inflater, R.layout.select_form_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectFormDialogBinding>inflateInternal(inflater, R.layout.select_form_dialog, null, false, component);
  }

  @NonNull
  public static SelectFormDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from select_form_dialog instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFormDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectFormDialogBinding)bind(component, view, R.layout.select_form_dialog);
  }
}
