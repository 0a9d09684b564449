/*
 * Abstract data-binding holder for the files advanced-settings layout. It exposes minus and plus
 * ImageViews, two RadioButtons, their RadioGroup and a count TextView. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the component-taking ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.layout_advanced_settings_files,
 * so each path yields the binding of that one layout.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutAdvancedSettingsFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RadioButton rbAnyFiles;

  @NonNull
  public final RadioButton rbOnlyImages;

  @NonNull
  public final RadioGroup rgFileTypes;

  @NonNull
  public final TextView tvCount;

  /**
   * The six views arrive in this order from slots 1 to 6 of the subclass's bindings array;
   * reordering parameters here requires the same change in the subclass's casts.
   */
  protected LayoutAdvancedSettingsFilesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMinus, ImageView ivPlus, RadioButton rbAnyFiles, RadioButton rbOnlyImages, RadioGroup rgFileTypes, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.rbAnyFiles = rbAnyFiles;
    this.rbOnlyImages = rbOnlyImages;
    this.rgFileTypes = rgFileTypes;
    this.tvCount = tvCount;
  }

  @NonNull
  public static LayoutAdvancedSettingsFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the files layout and returns its binding; root and attachToRoot
    // keep their LayoutInflater.inflate meaning.
    return ViewDataBinding.<LayoutAdvancedSettingsFilesBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_files, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays unattached.
    return ViewDataBinding.<LayoutAdvancedSettingsFilesBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_files, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the files layout.
    return (LayoutAdvancedSettingsFilesBinding)bind(component, view, R.layout.layout_advanced_settings_files);
  }
}
