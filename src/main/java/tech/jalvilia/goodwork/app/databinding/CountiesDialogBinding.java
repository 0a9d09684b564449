/*
 * Gives typed access to the counties_dialog layout, whose only exposed child is the RecyclerView
 * rvData. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Every bind overload ends in the base bind lookup. The overloads without a component argument
 * pass DataBindingUtil's default component. The concrete subclass finds the view and hands it to
 * the constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class CountiesDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it refers to the same RecyclerView for the
   * whole life of this binding.
   */
  @NonNull
  public final RecyclerView rvData;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks; the
   * subclass in this document passes zero because the layout observes nothing.
   */
  protected CountiesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }

  @NonNull
  public static CountiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so that both entry points share one inflation path and
    // differ only in the component passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountiesDialogBinding>inflateInternal(inflater, R.layout.counties_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CountiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached; the
    // caller must add it to a hierarchy or use it as dialog content.
    return ViewDataBinding.<CountiesDialogBinding>inflateInternal(inflater, R.layout.counties_dialog, null, false, component);
  }

  @NonNull
  public static CountiesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountiesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on counties_dialog, which this class and its
    // subclass are built for.
    return (CountiesDialogBinding)bind(component, view, R.layout.counties_dialog);
  }
}
