/*
 * Concrete binding for the people screen: it maps thirteen views once and keeps the title text in
 * step with the organization variable. Each setter records which variable changed in one bit of
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock. It updates tvTitle only when the organization bit or the invalidate-all bit is set. The
 * view model is stored and announced, but no expression here reads it.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class FragmentPeopleBindingImpl extends FragmentPeopleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map to array slots 2 to 12. Slots 0 and 1 (root and title) are found by their
        // binding tags instead, so they have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_invite_more, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.fl_search, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.rv_joined, 8);
        sViewsWithIds.put(R.id.rv_outstanding, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.tv_joined, 11);
        sViewsWithIds.put(R.id.tv_outstanding, 12);
    }

    public FragmentPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one per mapped view, for indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this binding is observed through
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked the root and the title view for mapBindings.
        this.rootPeople.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 belongs to vm and 0x2 to organization.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for BR.vm.
            setVm((tech.jalvilia.goodwork.app.features.home.people.PeopleViewModel) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
        }
        else {
            // For an unknown id, both fields are left unchanged and the method returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable tech.jalvilia.goodwork.app.features.home.people.PeopleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone does not pass the 0x6 mask in executeBindings, so changing only the
            // view model leaves the title untouched.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that vm changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setOrganization(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationResponse Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            // Example: flags of 0x0 become 0x2, and 0x2 & 0x6 = 0x2, so the next rebind rewrites
            // the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared; a later setOrganization sets its bit
        // again and schedules another rebind.
        tech.jalvilia.goodwork.app.data.models.OrganizationResponse organization = mOrganization;
        java.lang.String tvTitleValue0 = null;
        // The 0x6 mask covers organization (0x2) and invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // A null organization leaves tvTitleValue0 null, which clears the title text.
            if (organization != null) {
                tvTitleValue0 = organization.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs under the same condition as the lookup above, so the text is written even when
            // it becomes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleValue0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
