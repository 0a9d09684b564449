/*
 * Exposes seven views of the fragment_form_details layout as final fields, including a toolbar, a
 * LinearLayout container, a save button, an image and three text views. The static factories reach
 * this class only through the data binding library: inflateInternal creates the view tree and bind
 * wraps an existing one. In both cases the library constructs FragmentFormDetailsBindingImpl for
 * this layout id. The overloads without a component use DataBindingUtil's default component, and
 * the deprecated overloads take one from the caller.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentFormDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  @NonNull
  public final android.widget.ImageView ivMessage;

  @NonNull
  public final android.widget.LinearLayout llFields;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvActionMessageDirectionInfo;

  @NonNull
  public final android.widget.TextView tvDeleteTask;

  @NonNull
  public final android.widget.TextView tvSummary;

  /**
   * Parameters arrive in alphabetical field order, not in the slot order the subclass assigns. The
   * subclass therefore casts each array entry to the parameter it matches.
   */
  protected FragmentFormDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnSave, android.widget.ImageView ivMessage,
      android.widget.LinearLayout llFields, androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvActionMessageDirectionInfo, android.widget.TextView tvDeleteTask,
      android.widget.TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivMessage = ivMessage;
    this.llFields = llFields;
    this.toolbar = toolbar;
    this.tvActionMessageDirectionInfo = tvActionMessageDirectionInfo;
    this.tvDeleteTask = tvDeleteTask;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether root becomes the parent
    // or only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormDetailsBinding>inflateInternal(inflater, R.layout.fragment_form_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is not yet part of any hierarchy.
    return ViewDataBinding.<FragmentFormDetailsBinding>inflateInternal(inflater, R.layout.fragment_form_details, null, false, component);
  }

  @NonNull
  public static FragmentFormDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_form_details root instead of creating a new one.
    return (FragmentFormDetailsBinding)bind(component, view, R.layout.fragment_form_details);
  }
}
