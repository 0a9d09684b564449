/*
 * Gives typed access to the eight views of the item_form layout: two action buttons, edit and
 * remove icons, the button row, a cannot-send text, and the description and title texts. inflate
 * creates the views from the layout, optionally under a parent, and bind wraps a view that was
 * already inflated. The data binding library creates the concrete subclass, which passes every
 * view to the constructor. No data variable is declared, so whatever these views show is set on
 * the fields directly, not through binding.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAskToFill;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvCantSend;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order as the fields are declared; the subclass passes bindings
   * slots 1 to 8 in that order.
   */
  protected ItemFormBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAskToFill, MaterialButton btnSend, ImageView ivEdit, ImageView ivRemove, LinearLayout llButtons, TextView tvCantSend, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAskToFill = btnAskToFill;
    this.btnSend = btnSend;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.llButtons = llButtons;
    this.tvCantSend = tvCantSend;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the new root a child of root; false uses root only for layout
    // params.
    return ViewDataBinding.<ItemFormBinding>inflateInternal(inflater, R.layout.item_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemFormBinding>inflateInternal(inflater, R.layout.item_form, null, false, component);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id before the cast.
    return (ItemFormBinding)bind(component, view, R.layout.item_form);
  }
}
