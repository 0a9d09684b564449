/*
 * Binds the all-assignees form details screen: views from the inflated tree are sorted into 14
 * slots and passed to the superclass fields, and the summary views follow the task ActionMessage.
 * setTask, invalidateAll, or a whole-object change in the one observed included binding,
 * layoutAssign, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, writes the summary when the task or full-invalidate bit is set, and runs
 * layoutAssign. Lifecycle owners and pending-binding checks are passed on to layoutAssign.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAllAssigneesFormDetailsBindingImpl extends FragmentAllAssigneesFormDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indices 0 to 13; the count must match the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The view in slot 1 hosts layout_assign_to, whose binding goes to slot 4 and becomes
        // layoutAssign.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assign_to"},
            new int[] {4},
            new int[] {tech.jalvilia.goodwork.app.R.layout.layout_assign_to});
        // Views found by id only, with no expressions, are placed in slots 5 to 13; llMain is
        // among them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.ll_main, 5);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.toolbar, 6);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_action_message_direction_info, 7);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_status, 8);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.iv_status, 9);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_created, 10);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.ll_due, 11);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_due_date, 12);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.btn_save, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAllAssigneesFormDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAllAssigneesFormDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, layoutAssign as field 0, matching the one case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views that carry expressions or includes: etSummary,
        // tvSummary and the two root containers.
        this.etSummary.setTag(null);
        setContainedBinding(this.layoutAssign);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-invalidate bit 0x4 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // layoutAssign is refreshed too, otherwise its views would keep old values after a full
        // invalidate.
        layoutAssign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in layoutAssign also counts as pending here.
        if (layoutAssign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "task" variable
        if (6 == variableId) {
            setTask((tech.jalvilia.goodwork.app.data.models.ActionMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable tech.jalvilia.goodwork.app.data.models.ActionMessage Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x2 is the task bit here, not 0x4 as on the checklist screen, because this
            // binding has one observed field fewer.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 6 are notified before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // layoutAssign gets the same lifecycle owner so its observers follow this screen.
        layoutAssign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAssign((tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAssign(tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding LayoutAssign, int fieldId) {
        // Only fieldId 0, a whole-object change of layoutAssign, sets bit 0x1; other fields return
        // false.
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
        // Taking and clearing the flags under the lock keeps a concurrent setTask from being lost;
        // its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskSummary = null;
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;

        // Mask 0x6 covers the task bit 0x2 and the full-invalidate bit 0x4. Example: flags 0x1
        // give 0x1 & 0x6 = 0, so the summary is skipped; flags 0x3 give 0x2 and it is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null task the summary stays null and both views receive null.
                if (task != null) {
                    // read task.summary
                    taskSummary = task.getSummary();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.etSummary.setText(taskSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, taskSummary);
        }
        // layoutAssign runs on every pass, whichever bits were dirty.
        executeBindingsOn(layoutAssign);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAssign
        flag 1 (0x2L): task
        flag 2 (0x4L): null
    flag mapping end*/
}
