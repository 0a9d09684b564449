/*
 * Holds typed references to every id-bearing view of the create_checklist_dialog layout, plus two
 * nested bindings for the layouts it includes. The subclass resolves all of these once and passes
 * them, in a fixed order, to the constructor, which stores each in a final field. The static
 * inflate and bind overloads all funnel into ViewDataBinding.inflateInternal or the base bind
 * lookup, keyed on that one layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class CreateChecklistDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDescriptionBack;

  @NonNull
  public final MaterialButton btnDescriptionSave;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etDescription;

  /**
   * Declared as the app's EditTextDark type, so the view with id et_title in the layout must be
   * that class or a subclass, or the subclass's cast fails.
   */
  @NonNull
  public final EditTextDark etTitle;

  @NonNull
  public final ImageView ivArrowDescriptionMore;

  @NonNull
  public final ImageView ivClearDueDate;

  @NonNull
  public final ImageView ivMode;

  /**
   * This field holds a child binding, not a view: it comes from the layout_assign_to include and
   * has its own views and rebind cycle, which this binding drives.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  /**
   * Child binding for the layout_assign_to_button include; it is refreshed, invalidated and given
   * the lifecycle owner together with layoutAssign.
   */
  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  @NonNull
  public final LinearLayout llClearDescription;

  @NonNull
  public final LinearLayout llDeadlineTitle;

  @NonNull
  public final LinearLayout llDescriptionEdit;

  @NonNull
  public final LinearLayout llDescriptionTitle;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * Plain RecyclerView reference; nothing in this binding sets its adapter or items.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDeadlineTitle;

  /**
   * Typed as the ExpandableTextView library class, so the matching view in the layout must be of
   * that type.
   */
  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvModeDescription;

  @NonNull
  public final TextView tvModeTitle;

  /**
   * The argument order must match the order in which the subclass casts its slots; a swap between
   * two views of the same type would compile but bind the wrong view. _localFieldCount is 2 here
   * because the two included bindings are the observed fields.
   */
  protected CreateChecklistDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDescriptionBack, MaterialButton btnDescriptionSave, MaterialButton btnSend, EditText etDescription, EditTextDark etTitle, ImageView ivArrowDescriptionMore, ImageView ivClearDueDate, ImageView ivMode, LayoutAssignToBinding layoutAssign, LayoutAssignToButtonBinding layoutAssignToButton, LinearLayout llClearDescription, LinearLayout llDeadlineTitle, LinearLayout llDescriptionEdit, LinearLayout llDescriptionTitle, LinearLayout llItems, LinearLayout llMain, LinearLayout llMode, LinearLayout llSettings, RecyclerView rvItems, TabLayout tabLayout, TextView tvDeadlineTitle, ExpandableTextView tvDescription, TextView tvDescriptionTitle, TextView tvDueDate, TextView tvModeDescription, TextView tvModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDescriptionBack = btnDescriptionBack;
    this.btnDescriptionSave = btnDescriptionSave;
    this.btnSend = btnSend;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.ivArrowDescriptionMore = ivArrowDescriptionMore;
    this.ivClearDueDate = ivClearDueDate;
    this.ivMode = ivMode;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.llClearDescription = llClearDescription;
    this.llDeadlineTitle = llDeadlineTitle;
    this.llDescriptionEdit = llDescriptionEdit;
    this.llDescriptionTitle = llDescriptionTitle;
    this.llItems = llItems;
    this.llMain = llMain;
    this.llMode = llMode;
    this.llSettings = llSettings;
    this.rvItems = rvItems;
    this.tabLayout = tabLayout;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDueDate = tvDueDate;
    this.tvModeDescription = tvModeDescription;
    this.tvModeTitle = tvModeTitle;
  }

  @NonNull
  public static CreateChecklistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateChecklistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<CreateChecklistDialogBinding>inflateInternal(inflater, R.layout.create_checklist_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CreateChecklistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateChecklistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<CreateChecklistDialogBinding>inflateInternal(inflater, R.layout.create_checklist_dialog, null, false, component);
  }

  @NonNull
  public static CreateChecklistDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateChecklistDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the result type follows from the layout id
    // passed to the lookup.
    return (CreateChecklistDialogBinding)bind(component, view, R.layout.create_checklist_dialog);
  }
}
