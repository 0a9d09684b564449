/*
 * Declares typed view handles for the checklist item creation layout, plus the static entry points
 * that inflate or attach it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_checklist_item_create, using DataBindingUtil.getDefaultComponent() when no
 * component is given. bind turns an already inflated view into this type. The concrete subclass
 * fills the seven public view fields through the protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChecklistItemCreateBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and set once in the constructor, so callers read them directly
   * for listeners and text without findViewById.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbAgreeDisabled;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDrug;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may track. The view arguments must come in the same order as the field list.
   */
  protected ItemChecklistItemCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgree, CheckBox cbAgreeDisabled, EditText etTitle, ImageView ivAdd, ImageView ivDrug, ImageView ivImage, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.cbAgreeDisabled = cbAgreeDisabled;
    this.etTitle = etTitle;
    this.ivAdd = ivAdd;
    this.ivDrug = ivDrug;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
  }

  @NonNull
  public static ItemChecklistItemCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistItemCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistItemCreateBinding>inflateInternal(inflater, R.layout.item_checklist_item_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout parameters from a parent
   * are not applied and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemChecklistItemCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistItemCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistItemCreateBinding>inflateInternal(inflater, R.layout.item_checklist_item_create, null, false, component);
  }

  /**
   * The view must be the root of an item_checklist_item_create layout, because the result is cast
   * to this type.
   */
  @NonNull
  public static ItemChecklistItemCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistItemCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChecklistItemCreateBinding)bind(component, view, R.layout.item_checklist_item_create);
  }
}
