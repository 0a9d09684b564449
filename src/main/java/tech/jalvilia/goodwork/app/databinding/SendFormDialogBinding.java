/*
 * Provides typed access to the send_form_dialog layout: a submit button, two LinearLayouts, two
 * TextViews, and two fields that hold other binding objects, LayoutAssignToBinding and
 * LayoutAssignToButtonBinding, rather than views. All static entry points resolve to
 * inflateInternal or bind with R.layout.send_form_dialog; the overloads without a component fetch
 * DataBindingUtil's default component first.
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

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class SendFormDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Holds a binding object rather than a view, so code reaches those views through it.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  @NonNull
  public final LinearLayout llFields;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecipients;

  /**
   * Both nested bindings are passed in already built and stored as final, so they stay the same
   * for this binding's life.
   */
  protected SendFormDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubmit, LayoutAssignToBinding layoutAssign, LayoutAssignToButtonBinding layoutAssignToButton, LinearLayout llFields, LinearLayout llMain, TextView tvName, TextView tvRecipients) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.llFields = llFields;
    this.llMain = llMain;
    this.tvName = tvName;
    this.tvRecipients = tvRecipients;
  }

  @NonNull
  public static SendFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters, and attachToRoot chooses whether the
    // root is added to it.
    return ViewDataBinding.<SendFormDialogBinding>inflateInternal(inflater, R.layout.send_form_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SendFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached.
    return ViewDataBinding.<SendFormDialogBinding>inflateInternal(inflater, R.layout.send_form_dialog, null, false, component);
  }

  @NonNull
  public static SendFormDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendFormDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from send_form_dialog; the returned binding is cast to this class.
    return (SendFormDialogBinding)bind(component, view, R.layout.send_form_dialog);
  }
}
