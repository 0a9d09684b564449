/*
 * Exposes the three views of the select_assegnee_dialog layout, a clear button, a RecyclerView and
 * a TextView, as public final fields, and offers static inflate and bind entry points. Every entry
 * point ends in inflateInternal or bind with R.layout.select_assegnee_dialog, so that layout id
 * picks the concrete object returned. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class SelectAssegneeDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvSelectAssignInfo;

  /**
   * Subclasses pass in views already looked up from the layout; the fields are final, so they stay
   * fixed for the binding's life.
   */
  protected SelectAssegneeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnClear, RecyclerView rvData, TextView tvSelectAssignInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.rvData = rvData;
    this.tvSelectAssignInfo = tvSelectAssignInfo;
  }

  @NonNull
  public static SelectAssegneeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAssegneeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectAssegneeDialogBinding>inflateInternal(inflater, R.layout.select_assegnee_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static SelectAssegneeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAssegneeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectAssegneeDialogBinding>inflateInternal(inflater, R.layout.select_assegnee_dialog, null, false, component);
  }

  @NonNull
  public static SelectAssegneeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAssegneeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a select_assegnee_dialog layout; the result is cast
    // to this type.
    return (SelectAssegneeDialogBinding)bind(component, view, R.layout.select_assegnee_dialog);
  }
}
