/*
 * Abstract data-binding class for the phone entry layout. It exposes seven views (a phone
 * EditText, a flag image, two LinearLayouts and three TextViews) and one bindable variable, the
 * selected Country. Subclasses implement setPhoneCountry, and the getter returns whatever
 * mPhoneCountry holds, possibly null. Instances come from the inflate and bind overloads, which
 * pass this layout id and either a given or the default binding component to ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.Country;

@SuppressWarnings("unchecked")
public abstract class PhoneEdittextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Country mPhoneCountry;

  /**
   * The view arguments arrive in the same order as the fields, and _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  protected PhoneEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivFlag, LinearLayout layout, LinearLayout llCountry, TextView tvCode,
      TextView tvError, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivFlag = ivFlag;
    this.layout = layout;
    this.llCountry = llCountry;
    this.tvCode = tvCode;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding class; null is accepted and is then what getPhoneCountry
   * returns.
   */
  public abstract void setPhoneCountry(@Nullable Country phoneCountry);

  @Nullable
  public Country getPhoneCountry() {
    return mPhoneCountry;
  }

  @NonNull
  public static PhoneEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so ordinary callers avoid the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; there is no separate addView step.
    return ViewDataBinding.<PhoneEdittextBinding>inflateInternal(inflater, R.layout.phone_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<PhoneEdittextBinding>inflateInternal(inflater, R.layout.phone_edittext, null, false, component);
  }

  public static PhoneEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // bind yields the base ViewDataBinding type, so the cast needs the view to be this layout's
    // root.
    return (PhoneEdittextBinding)bind(component, view, R.layout.phone_edittext);
  }
}
