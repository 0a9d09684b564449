/*
 * Gives typed access to the delete_user_account_dialog layout through the data binding base class:
 * two MaterialButtons for cancel and delete and two TextViews for title and body, held as final
 * fields. Callers obtain one by inflating the layout with an inflate overload or by binding an
 * already inflated root. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that name this
 * layout.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class DeleteUserAccountDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in the order cancel, delete, body, title. Two pairs share a type, so if a
   * subclass swapped arguments it would still compile but bind the wrong view.
   */
  protected DeleteUserAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, MaterialButton btnDelete, TextView tvBody, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DeleteUserAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteUserAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base inflateInternal inflates this layout id, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DeleteUserAccountDialogBinding>inflateInternal(inflater, R.layout.delete_user_account_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteUserAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteUserAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the result is detached and carries no parent layout params.
    return ViewDataBinding.<DeleteUserAccountDialogBinding>inflateInternal(inflater, R.layout.delete_user_account_dialog, null, false, component);
  }

  @NonNull
  public static DeleteUserAccountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteUserAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a delete_user_account_dialog layout; the base return value is
    // cast to this type.
    return (DeleteUserAccountDialogBinding)bind(component, view, R.layout.delete_user_account_dialog);
  }
}
