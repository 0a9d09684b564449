/*
 * Gives typed access to the fragment_templates layout: the next button, the list and the toolbar
 * are public final fields, filled once by the subclass constructor. Static inflate and bind
 * factories are the entry points. Each one ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_templates. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the layout id decides which concrete subclass comes
 * back.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already resolved from the subclass's mapped array; _localFieldCount is how
   * many observable fields the subclass watches, 0 for this layout.
   */
  protected FragmentTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, RecyclerView rvData, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only lends its layout params when attachToRoot is false; when it is true,
    // the inflated view is also added under root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplatesBinding>inflateInternal(inflater, R.layout.fragment_templates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the view comes back without a parent, so the layout_*
    // attributes on the layout's root are not applied until some parent supplies params.
    return ViewDataBinding.<FragmentTemplatesBinding>inflateInternal(inflater, R.layout.fragment_templates, null, false, component);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from fragment_templates; the cast holds because the
    // subclass is chosen from that layout id.
    return (FragmentTemplatesBinding)bind(component, view, R.layout.fragment_templates);
  }
}
