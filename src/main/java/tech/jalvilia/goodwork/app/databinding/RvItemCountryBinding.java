/*
 * Gives typed access to the four views of the rv_item_country layout: a flag image, a
 * RelativeLayout named relCountryMainBtn, and country code and name text views. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that take one. A concrete subclass resolves the views and passes
 * them to the protected constructor, which stores them in final fields.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class RvItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RelativeLayout relCountryMainBtn;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * The local field count is the number of observed fields the base class tracks; the views follow
   * the field declaration order.
   */
  protected RvItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFlag, RelativeLayout relCountryMainBtn, TextView tvCountryCode, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.relCountryMainBtn = relCountryMainBtn;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  /**
   * root may be null; the view is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static RvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCountryBinding>inflateInternal(inflater, R.layout.rv_item_country, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static RvItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemCountryBinding>inflateInternal(inflater, R.layout.rv_item_country, null, false, component);
  }

  /**
   * bind uses the default component and expects a view inflated from rv_item_country.
   */
  @NonNull
  public static RvItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from rv_item_country.
    return (RvItemCountryBinding)bind(component, view, R.layout.rv_item_country);
  }
}
