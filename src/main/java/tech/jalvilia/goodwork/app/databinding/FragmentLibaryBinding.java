/*
 * Exposes four views of the fragment_libary layout as final fields: a next button, a RecyclerView,
 * the SwipeRefreshLayout and a no-items text. Its static factories call the data binding library
 * with this layout id. The library creates FragmentLibaryBindingImpl, which finds the views and
 * passes them to the protected constructor. The non-deprecated overloads use DataBindingUtil's
 * default component, and the deprecated ones accept a component from the caller.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentLibaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoItems;

  /**
   * The subclass passes 0 as the local field count, since this layout observes nothing.
   */
  protected FragmentLibaryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, RecyclerView rvData, SwipeRefreshLayout swipeRefresh, TextView tvNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.tvNoItems = tvNoItems;
  }

  @NonNull
  public static FragmentLibaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view joins root. When it is false, root contributes
    // layout parameters only, and a null root contributes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibaryBinding>inflateInternal(inflater, R.layout.fragment_libary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached hierarchy, so the caller must add the returned root.
    return ViewDataBinding.<FragmentLibaryBinding>inflateInternal(inflater, R.layout.fragment_libary, null, false, component);
  }

  @NonNull
  public static FragmentLibaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a root view already inflated from fragment_libary instead of creating new views.
    return (FragmentLibaryBinding)bind(component, view, R.layout.fragment_libary);
  }
}
