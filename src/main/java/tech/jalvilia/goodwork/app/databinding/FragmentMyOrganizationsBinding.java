/*
 * Holds typed references to the seven views of the fragment_my_organizations layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), which hands off to ViewDataBinding to build the binding
 * object.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyOrganizationsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOutstanding;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvOutstanding;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootMyOrganizations;

    /**
     * The parameter order puts the root ConstraintLayout second, unlike the field order, so a
     * subclass must pass the root in that position. _localFieldCount is the number of observable
     * slots the subclass uses.
     */
    protected FragmentMyOrganizationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnAdd,
        androidx.constraintlayout.widget.ConstraintLayout rootMyOrganizations,
        androidx.recyclerview.widget.RecyclerView rvData,
        androidx.recyclerview.widget.RecyclerView rvOutstanding,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView tvOutstanding,
        android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.rvData = rvData;
        this.rvOutstanding = rvOutstanding;
        this.toolbar = toolbar;
        this.tvOutstanding = tvOutstanding;
        this.tvTitle = tvTitle;
        this.rootMyOrganizations = rootMyOrganizations;
    }

    @NonNull
    public static FragmentMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMyOrganizationsBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_my_organizations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMyOrganizationsBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_my_organizations, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMyOrganizationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyOrganizationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMyOrganizationsBinding)bind(bindingComponent, view, tech.jalvilia.goodwork.app.R.layout.fragment_my_organizations);
    }
}
