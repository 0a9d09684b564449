/*
 * Builds the settings-form binding from the view tree and keeps its two included selector bindings
 * in step with it. The static block describes the tree for mapBindings: slot 0 is the root, slots
 * 1 and 2 the included layouts, slots 3 to 22 the id-tagged views. Each include is registered as a
 * contained binding and observed as local field 0 or 1; onFieldChange sets that include's dirty
 * bit, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to both includes.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class FragmentAddFormSettingsBindingImpl extends FragmentAddFormSettingsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 23 matches the slot count; setIncludes records that the root, slot 0, contains
        // the two included layouts and that their bindings go into slots 1 and 2, pairing the
        // name, slot and layout arrays by position. Plain views below are therefore numbered from
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
            new String[] {"selector_3_items", "selector_2_items"},
            new int[] {1, 2},
            new int[] {R.layout.selector_3_items, R.layout.selector_2_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.cb_acknowledge, 4);
        sViewsWithIds.put(R.id.cb_approve, 5);
        sViewsWithIds.put(R.id.cb_auto_acknowledge, 6);
        sViewsWithIds.put(R.id.cb_decline, 7);
        sViewsWithIds.put(R.id.cb_restrict_location, 8);
        sViewsWithIds.put(R.id.ll_restrict_location, 9);
        sViewsWithIds.put(R.id.rb_hierarchy1, 10);
        sViewsWithIds.put(R.id.rb_hierarchy2, 11);
        sViewsWithIds.put(R.id.rb_hierarchy3, 12);
        sViewsWithIds.put(R.id.rg_hierarchy, 13);
        sViewsWithIds.put(R.id.rv_fields_settings, 14);
        sViewsWithIds.put(R.id.rv_specific_roles_receive, 15);
        sViewsWithIds.put(R.id.rv_specific_roles_send, 16);
        sViewsWithIds.put(R.id.tv_auto_ak_disabled_info, 17);
        sViewsWithIds.put(R.id.tv_auto_ak_info, 18);
        sViewsWithIds.put(R.id.tv_no_results_fields, 19);
        sViewsWithIds.put(R.id.tv_no_roles, 20);
        sViewsWithIds.put(R.id.tv_no_roles2, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddFormSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAddFormSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two included bindings are the only observed fields,
        // with ids 0 and 1 matched in onFieldChange. Arguments follow the superclass parameter
        // order, so slots 1 and 2 appear after slot 9.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (tech.jalvilia.goodwork.app.databinding.Selector3ItemsBinding) bindings[1]
            , (tech.jalvilia.goodwork.app.databinding.Selector2ItemsBinding) bindings[2]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.llSelectorReceive);
        setContainedBinding(this.llSelectorSend);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this layout's own bit; 0x1 and 0x2 belong to the receive and send
                // selectors and are set by the onChange methods. The includes are invalidated too,
                // so a full refresh reaches their views.
                mDirtyFlags = 0x4L;
        }
        llSelectorReceive.invalidateAll();
        llSelectorSend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the includes are asked only after the lock
        // is released, and a pending binding in either counts.
        if (llSelectorReceive.hasPendingBindings()) {
            return true;
        }
        if (llSelectorSend.hasPendingBindings()) {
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
        // Passing the same owner down lets LiveData observed inside the selectors follow the same
        // lifecycle as this binding.
        llSelectorReceive.setLifecycleOwner(lifecycleOwner);
        llSelectorSend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when the field was registered: 0 for the receive
        // selector, 1 for the send selector; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlSelectorReceive((Selector3ItemsBinding) object, fieldId);
            case 1 :
                return onChangeLlSelectorSend((Selector2ItemsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlSelectorReceive(Selector3ItemsBinding LlSelectorReceive, int fieldId) {
        // Only BR._all, a change of the whole included binding, is handled: bit 0x1 is ORed in, so
        // flags at 0 become 0x1, and returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlSelectorSend(Selector2ItemsBinding LlSelectorSend, int fieldId) {
        // Same rule with bit 0x2; if the receive bit is already set, flags go from 0x1 to 0x3, and
        // one executeBindings pass clears both.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The includes' bits are not read here; executeBindingsOn runs each selector's own pending
        // bindings during this pass.
        executeBindingsOn(llSelectorReceive);
        executeBindingsOn(llSelectorSend);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
