/*
 * Finds the ten id-tagged views of fragment_add_location, from the save button to the title, and
 * passes them to the superclass. mapBindings fills an eleven-slot array, with the root
 * LinearLayout in slot 0 and each view at its index from sViewsWithIds, and the private
 * constructor casts the slots in the superclass parameter order. The layout declares no variables
 * or observed fields, so the dirty-flag methods only set, check and clear one bit.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.R;

public class FragmentAddLocationBindingImpl extends FragmentAddLocationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 10 follow the superclass parameter order; slot 0 is the root, so 11 is
        // passed as the array size.
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.et_address, 2);
        sViewsWithIds.put(R.id.et_address2, 3);
        sViewsWithIds.put(R.id.et_city, 4);
        sViewsWithIds.put(R.id.et_country, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_state, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[2]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[3]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[4]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[5]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[6]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[7]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after the fields and root tag are in place, and sets bit 0x1 so
        // a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while mDirtyFlags is non-zero, which holds from construction until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Zeroing under the lock ends the pending state; nothing else happens since the layout
        // binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
