/*
 * Declares the views of the item_checklist layout as public final fields, which a concrete
 * subclass supplies once through the constructor. The fields are checkboxes, an edit text, image
 * views, a layout row and text views. The static inflate and bind overloads call ViewDataBinding's
 * inflateInternal or bind with the item_checklist layout id. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChecklistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbAgreeDisabled;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAvatarCompletedBy;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llCompletedBy;

  @NonNull
  public final TextView tvCompletedByDate;

  @NonNull
  public final TextView tvCompletedByName;

  @NonNull
  public final TextView tvName;

  /**
   * The views come already found, so the constructor only stores them. The argument order must
   * match the order in which the subclass passes the views.
   */
  protected ItemChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgree, CheckBox cbAgreeDisabled, EditText etTitle, ImageView ivAvatarCompletedBy, ImageView ivCancel, ImageView ivDone, ImageView ivImage, ImageView ivRemove, LinearLayout llCompletedBy, TextView tvCompletedByDate, TextView tvCompletedByName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.cbAgreeDisabled = cbAgreeDisabled;
    this.etTitle = etTitle;
    this.ivAvatarCompletedBy = ivAvatarCompletedBy;
    this.ivCancel = ivCancel;
    this.ivDone = ivDone;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.llCompletedBy = llCompletedBy;
    this.tvCompletedByDate = tvCompletedByDate;
    this.tvCompletedByName = tvCompletedByName;
    this.tvName = tvName;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root supplies layout
   * parameters without receiving the view.
   */
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the component used for binding adapters instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistBinding>inflateInternal(inflater, R.layout.item_checklist, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach create the view detached.
    return ViewDataBinding.<ItemChecklistBinding>inflateInternal(inflater, R.layout.item_checklist, null, false, component);
  }

  /**
   * Binds a view that already exists with the default component.
   */
  @NonNull
  public static ItemChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_checklist, the layout id passed to
    // bind.
    return (ItemChecklistBinding)bind(component, view, R.layout.item_checklist);
  }
}
