/*
 * Holds typed references to the views of the fragment_my_profile_goodwork layout, including a
 * nested SelectImageLayoutBinding in layoutSelectImage, plus two bindable variables, organization
 * and user. The setters are abstract, while the getters return the protected fields mOrganization
 * and mUser, which are null until something assigns them. The static factories inflate this layout
 * or bind to an existing view from it, and the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyProfileGoodworkBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    @NonNull
    public final tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etEmail;
    @NonNull
    public final tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etName;
    @NonNull
    public final tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etPhone;
    /**
     * This is the included layout's own binding object, not a plain View, so its views are reached
     * through it.
     */
    @NonNull
    public final tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding layoutSelectImage;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootMyGoodworkProfile;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvEdit;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Receives the nested binding already built. rootMyGoodworkProfile is the eighth view
     * argument, so callers must keep this exact order.
     */
    protected FragmentMyProfileGoodworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnSave,
        tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etEmail,
        tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etName,
        tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etPhone,
        tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding layoutSelectImage,
        android.widget.LinearLayout llEdit,
        android.widget.LinearLayout llInfo,
        androidx.constraintlayout.widget.ConstraintLayout rootMyGoodworkProfile,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView tvEdit,
        android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.layoutSelectImage = layoutSelectImage;
        this.llEdit = llEdit;
        this.llInfo = llInfo;
        this.rootMyGoodworkProfile = rootMyGoodworkProfile;
        this.toolbar = toolbar;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    /**
     * The setter is abstract, but getOrganization reads mOrganization, so an implementation has to
     * store the value there for the getter to return it.
     */
    public abstract void setOrganization(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationResponse organization);

    @Nullable
    public tech.jalvilia.goodwork.app.data.models.OrganizationResponse getOrganization() {
        return mOrganization;
    }

    @Bindable
    protected tech.jalvilia.goodwork.app.data.models.OrganizationResponse mOrganization;
    /**
     * Same rule for user: getUser returns mUser, so an implementation has to keep that field
     * current.
     */
    public abstract void setUser(@Nullable tech.jalvilia.goodwork.app.data.models.AppUser user);

    @Nullable
    public tech.jalvilia.goodwork.app.data.models.AppUser getUser() {
        return mUser;
    }

    @Bindable
    protected tech.jalvilia.goodwork.app.data.models.AppUser mUser;

    @NonNull
    public static FragmentMyProfileGoodworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyProfileGoodworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMyProfileGoodworkBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_my_profile_goodwork, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyProfileGoodworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyProfileGoodworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, using the given component.
        return ViewDataBinding.<FragmentMyProfileGoodworkBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_my_profile_goodwork, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMyProfileGoodworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyProfileGoodworkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMyProfileGoodworkBinding)bind(bindingComponent, view, tech.jalvilia.goodwork.app.R.layout.fragment_my_profile_goodwork);
    }
}
