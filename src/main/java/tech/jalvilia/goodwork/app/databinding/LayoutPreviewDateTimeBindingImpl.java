/*
 * Concrete binding for layout_preview_date_time that wires one included layout as a child binding.
 * The constructor maps the tree, stores the child, registers itself as the child's container and
 * invalidates both. Afterwards, changes reported by the child set bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings clears the flags and runs the child's pending bindings.
 * hasPendingBindings and setLifecycleOwner likewise forward to the child.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class LayoutPreviewDateTimeBindingImpl extends LayoutPreviewDateTimeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for 2 entries, matching the bindings array of the root plus one
        // included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside the root (index 0), is named layout_advanced_settings_date_time,
        // goes to slot 1 of the bindings array and is built from
        // R.layout.layout_advanced_settings_date_time.
        sIncludes.setIncludes(0,
            new String[] {"layout_advanced_settings_date_time"},
            new int[] {1},
            new int[] {R.layout.layout_advanced_settings_date_time});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPreviewDateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPreviewDateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed as local field 0, which routes its
        // changes to onFieldChange.
        super(bindingComponent, root, 1
            , (tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the included one, so rebind requests from the
        // child go through this binding.
        setContainedBinding(this.layoutAdvancedSettingsDateTime);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is kept for change notices from the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included layout is refreshed on the same pass.
        layoutAdvancedSettingsDateTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (layoutAdvancedSettingsDateTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        layoutAdvancedSettingsDateTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding, so its change events are handled by the
            // helper below.
            case 0 :
                return onChangeLayoutAdvancedSettingsDateTime((LayoutAdvancedSettingsDateTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAdvancedSettingsDateTime(LayoutAdvancedSettingsDateTimeBinding LayoutAdvancedSettingsDateTime, int fieldId) {
        // Only BR._all, which stands for every property of the child, sets the flag; other field
        // ids return false.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this binding's pass.
        executeBindingsOn(layoutAdvancedSettingsDateTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
