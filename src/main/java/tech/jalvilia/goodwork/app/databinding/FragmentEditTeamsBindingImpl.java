/*
 * Shows or hides one TextView of the edit-teams layout according to the view model's isTeamsEmpty
 * LiveData. State passes through the bit set mDirtyFlags: invalidateAll, setVm and LiveData change
 * callbacks each set a bit and ask for a rebind. executeBindings later takes every bit at once,
 * re-reads the LiveData, re-registers its observer and applies the visibility. Every read and
 * write of mDirtyFlags sits inside synchronized(this), so a bit set during a pass is either caught
 * by that pass's snapshot or kept for the next one.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentEditTeamsBindingImpl extends FragmentEditTeamsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // those two views are found through their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_teams, 4);
        sViewsWithIds.put(R.id.tv_create_top_level_team, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentEditTeamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: 0 is the root LinearLayout, 1 is the tagged TextView,
        // and 2 to 5 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditTeamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which is the only slot onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The binding tags are reset to null once mapBindings has used them to find the views.
        this.mboundView1.setTag(null);
        this.rootEditTeams.setTag(null);
        // Records this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets 0x8, which replaces the all-ones start value of mDirtyFlags and makes the first
        // executeBindings run the visibility block even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the mask 0xd tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setUser and id 8 to setVm. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (7 == variableId) {
            setUser((tech.jalvilia.goodwork.app.data.models.OrganizationUser) variable);
        }
        else if (8 == variableId) {
            setVm((tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationUser User) {
        // Only stores the reference: no flag is set, no rebind is requested, and executeBindings
        // never reads mUser, so no view changes.
        this.mUser = User;
    }
    public void setVm(@Nullable tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks vm as changed. Property 8 is then announced to observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isTeamsEmpty LiveData that executeBindings registers.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsTeamsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsTeamsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTeamsEmpty, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a bit set after this point
            // starts a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTeamsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsTeamsEmpty = false;
        int vmIsTeamsEmptyViewVisibleViewGone = 0;

        // 0xd is 0x1 | 0x4 | 0x8: a LiveData change, a new vm, or invalidateAll. For example,
        // after setVm only 0x4 is set, and 0x4 & 0xd = 4, so the block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null vm, vmIsTeamsEmpty stays null and slot 0 is registered with null.
                if (vm != null) {
                    // read vm.isTeamsEmpty()
                    vmIsTeamsEmpty = vm.isTeamsEmpty();
                }
                // Points observer slot 0 at the current vm's LiveData, so later value changes
                // arrive through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, vmIsTeamsEmpty);


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isTeamsEmpty())
                androidxDatabindingViewDataBindingSafeUnboxVmIsTeamsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTeamsEmpty != null ? vmIsTeamsEmpty.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsTeamsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the label is shown only while the team list is empty
                vmIsTeamsEmptyViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxVmIsTeamsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null vm, a null LiveData or a null value into false, so the
            // TextView is GONE in each of those cases. Only a stored true makes it VISIBLE.
            this.mboundView1.setVisibility(vmIsTeamsEmptyViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isTeamsEmpty()
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.isTeamsEmpty() is false
        flag 5 (0x20L): vm.isTeamsEmpty() is true
    flag mapping end*/
}
