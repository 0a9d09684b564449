/*
 * Binds the views of the "more" screen to a MoreViewModel and an OrganizationResponse. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the values whose bits are set, and pushes them into
 * the views. Four LiveData slots (0-3) are observed. Slots 0 and 3 both watch the owner-or-admin
 * LiveData but drive different rows, slot 2 drives the organization settings row, and slot 1 feeds
 * tvVersion. The organization's name and logo path feed the logo, the name text and the
 * my-profile-in text.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    /**
     * Null because mapBindings is given no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 10-19 of the bindings array by view id; slots 0-9 are found through the
        // binding tags that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.ll_accept_ownership, 12);
        sViewsWithIds.put(R.id.tv_transfer_ownership_info, 13);
        sViewsWithIds.put(R.id.btn_accept_ownership, 14);
        sViewsWithIds.put(R.id.ll_my_profile, 15);
        sViewsWithIds.put(R.id.ll_my_organization, 16);
        sViewsWithIds.put(R.id.ll_my_goodwork_profile, 17);
        sViewsWithIds.put(R.id.ll_logout, 18);
        sViewsWithIds.put(R.id.ll_delete_account, 19);
    }
    /**
     * These four views are kept privately because only executeBindings writes to them:
     * tvMyProfileIn (slot 8) and tvOrganizationName (slot 2) take text from organization,
     * tvVersion (slot 9) takes the version LiveData, and ivOrganizationLogo (slot 1) takes the
     * avatar.
     */
    @NonNull
    private final android.widget.TextView tvMyProfileIn;
    @NonNull
    private final android.widget.TextView tvOrganizationName;
    @NonNull
    private final android.widget.TextView tvVersion;
    @NonNull
    private final android.widget.ImageView ivOrganizationLogo;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-entry array, one entry per slot 0-19, which the
        // private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots used with updateLiveDataRegistration (0-3). Each
        // cast expects its slot to hold that view type, so the slot numbers here and in
        // sViewsWithIds must stay in step with the layout.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that let mapBindings locate these views; views found by id alone
        // are not touched.
        this.llEditPeople.setTag(null);
        this.llLocations.setTag(null);
        this.llOrganizationSettings.setTag(null);
        this.llRoles.setTag(null);
        this.llTeams.setTag(null);
        this.tvMyProfileIn = (android.widget.TextView) bindings[8];
        this.tvMyProfileIn.setTag(null);
        this.tvOrganizationName = (android.widget.TextView) bindings[2];
        this.tvOrganizationName.setTag(null);
        this.tvVersion = (android.widget.TextView) bindings[9];
        this.tvVersion.setTag(null);
        this.ivOrganizationLogo = (android.widget.ImageView) bindings[1];
        this.ivOrganizationLogo.setTag(null);
        this.rootMore.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        // Schedules the first pass. With no variables set, safeUnbox(null) is false, so the five
        // role-gated rows start GONE and the name and version texts are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. Bit 6 alone matches
                // every mask in executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58, 0x60), so this one
                // bit stands for a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for executeBindings; it reads under the same lock the setters
        // write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 8 goes to setVm and 4 goes to setOrganization, the same ids that
        // each setter passes to notifyPropertyChanged. Any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setVm((tech.jalvilia.goodwork.app.features.home.more.MoreViewModel) variable);
        }
        else if (4 == variableId) {
            setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable tech.jalvilia.goodwork.app.features.home.more.MoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 4 (0x10) is in every vm mask. The next pass therefore rereads all four LiveData
            // and moves the observers onto the new vm's instances; organization views are left
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOrganization(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationResponse Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            // Bit 5 (0x20) matches only 0x60, so only the logo, the name and the my-profile-in
            // text are refreshed; the vm-driven rows keep their visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit n.
        // Returning true is what makes the caller request a rebind, so an unknown slot causes
        // none.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsCurrentUserOwnerOfCurrentOrganization((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin, int fieldId) {
        // Only fieldId 0 marks bit 0 (0x1); any other fieldId leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersion, int fieldId) {
        // Bit 1 (0x2) matches only the 0x52 block, so a version change updates tvVersion and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCurrentUserOwnerOfCurrentOrganization(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCurrentUserOwnerOfCurrentOrganization, int fieldId) {
        // Bit 2 (0x4) reaches only the 0x54 block, which sets the visibility of
        // llOrganizationSettings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt, int fieldId) {
        // Slot 3 observes the same owner-or-admin LiveData as slot 0, but its bit 3 (0x8) feeds
        // the 0x58 block, which shows or hides llEditPeople and llLocations.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter called during this pass only
        // affects the next one.
        tech.jalvilia.goodwork.app.features.home.more.MoreViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin = null;
        java.lang.Boolean vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCurrentUserOwnerOfCurrentOrganization = null;
        java.lang.Boolean vmIsCurrentUserOwnerOfCurrentOrganizationGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminJavaLangObjectNullGONEVISIBLE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganization = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationJavaLangObjectNullGONEVISIBLE2 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt = null;
        java.lang.Boolean vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltJavaLangObjectNullGONEVISIBLE3 = 0;
        tech.jalvilia.goodwork.app.data.models.OrganizationResponse organization = mOrganization;
        java.lang.String organizationLogoPath = null;
        java.lang.String versionGetValue = null;
        java.lang.String organizationName = null;
        java.lang.String myProfileIn = null;

        // 0x5f covers bits 0-4 and 6, everything that depends on vm. Example: after only
        // setOrganization (0x20), this whole block is skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means a full rebind, a new vm or a change in slot 0.
            if ((dirtyFlags & 0x51L) != 0) {

                    // With vm null the LiveData stays null, the registration below drops slot 0's
                    // earlier observer, and safeUnbox(null) gives false, so the rows become GONE.
                    if (vm != null) {
                        // read vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin
                        vmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin = vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin();
                    }
                    // Moves slot 0's observer to this LiveData; without this, later changes in the
                    // new vm's value would never reach onFieldChange.
                    updateLiveDataRegistration(0, vmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin);


                    if (vmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin != null) {
                        // read vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue()
                        vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminGetValue = vmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminGetValue);
                // Records in the local copy which branch applies, 0x100 for true and 0x80 for
                // false; mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x51L) != 0) {
                    // Example: getValue() returns null, safeUnbox gives false, 0x80 is set and the
                    // result is GONE, so llRoles and llTeams are hidden.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminJavaLangObjectNullGONEVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x52 means the version slot, vm or a full rebind; versionGetValue stays null when
            // vm, its LiveData or its value is null.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.version
                        vmVersion = vm.getVersion();
                    }
                    updateLiveDataRegistration(1, vmVersion);


                    if (vmVersion != null) {
                        // read vm.version.getValue()
                        versionGetValue = vmVersion.getValue();
                    }
            }
            // 0x54 reads the owner-only LiveData in slot 2, which drives only
            // llOrganizationSettings.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.isCurrentUserOwnerOfCurrentOrganization
                        vmIsCurrentUserOwnerOfCurrentOrganization = vm.isCurrentUserOwnerOfCurrentOrganization();
                    }
                    updateLiveDataRegistration(2, vmIsCurrentUserOwnerOfCurrentOrganization);


                    if (vmIsCurrentUserOwnerOfCurrentOrganization != null) {
                        // read vm.isCurrentUserOwnerOfCurrentOrganization.getValue()
                        vmIsCurrentUserOwnerOfCurrentOrganizationGetValue = vmIsCurrentUserOwnerOfCurrentOrganization.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCurrentUserOwnerOfCurrentOrganization.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganization = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCurrentUserOwnerOfCurrentOrganizationGetValue);
                if((dirtyFlags & 0x54L) != 0) {
                    // 0x400 marks owner and 0x200 marks not owner, again only in the local copy.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganization) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCurrentUserOwnerOfCurrentOrganization.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationJavaLangObjectNullGONEVISIBLE2 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganization) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x58 reads the owner-or-admin LiveData again under slot 3, so llEditPeople and
            // llLocations refresh on their own bit even though slot 0 watches the same source.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin
                        vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt = vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin();
                    }
                    updateLiveDataRegistration(3, vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt);


                    if (vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt != null) {
                        // read vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue()
                        vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltGetValue = vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltGetValue);
                if((dirtyFlags & 0x58L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltJavaLangObjectNullGONEVISIBLE3 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAlt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x60 means organization changed or a full rebind. With organization null, both logo path
        // and name stay null, and the my-profile-in string is still formatted, with null as its
        // argument.
        if ((dirtyFlags & 0x60L) != 0) {

                if (organization != null) {
                    // read organization.logoPath
                    organizationLogoPath = organization.getLogoPath();
                    // read organization.name
                    organizationName = organization.getName();
                }


                // read @string/my_profile_in
                myProfileIn = tvMyProfileIn.getResources().getString(R.string.my_profile_in, organizationName);
        }
        // Views are written only for blocks whose mask matched, so views tied to unchanged sources
        // keep their current state; with dirty bits 0x2, only tvVersion is set.
        if ((dirtyFlags & 0x58L) != 0) {

            this.llEditPeople.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltJavaLangObjectNullGONEVISIBLE3);
            this.llLocations.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminAltJavaLangObjectNullGONEVISIBLE3);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.llOrganizationSettings.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationJavaLangObjectNullGONEVISIBLE2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.llRoles.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminJavaLangObjectNullGONEVISIBLE1);
            this.llTeams.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsCurrentUserOwnerOfCurrentOrganizationOrAdminJavaLangObjectNullGONEVISIBLE1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // setOrganizationAvatar receives both the logo path and the name, and either may be
            // null.
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setOrganizationAvatar(this.ivOrganizationLogo, organizationLogoPath, organizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrganizationName, organizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyProfileIn, myProfileIn);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, versionGetValue);
        }
    }
    // bits 0-3: vm LiveData fields, bit 4: vm, bit 5: organization, bit 6: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
