/*
 * Concrete binding for the chat navigation view, which nests an included participant-info binding.
 * The static tables place the include in slot 1 under the root (slot 0), and rv_participants and
 * tv_account_eleted in slots 2 and 3. mapBindings fills a four-slot array, and the private
 * constructor casts it into the base fields. Invalidation, pending checks, the lifecycle owner and
 * binding execution are each passed on to the included binding after this binding's own
 * mDirtyFlags. A whole-object change reported by the include sets bit 0x1.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class LayoutChatNavViewBindingImpl extends LayoutChatNavViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the four binding slots; setIncludes index 0 says the
        // include sits under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_info_participant"},
            new int[] {1},
            new int[] {R.layout.layout_info_participant});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_participants, 2);
        sViewsWithIds.put(R.id.tv_account_eleted, 3);
    }

    public LayoutChatNavViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root, the include and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChatNavViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers the included binding, which onFieldChange sees as local
        // field 0.
        super(bindingComponent, root, 1
            , (tech.jalvilia.goodwork.app.databinding.LayoutInfoParticipantBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // llNavVew is slot 0, the root of this layout.
        this.llNavVew.setTag(null);
        // Registers the include so that its changes reach onFieldChange.
        setContainedBinding(this.llInfoParticipant);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding invalid; 0x1 is kept for include changes and is set in
                // onChangeLlInfoParticipant.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too makes both levels rebind together.
        llInfoParticipant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding's flags or the include's are dirty.
        if (llInfoParticipant.hasPendingBindings()) {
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
        // Passing the owner on keeps the include's lifecycle the same as the outer binding's.
        llInfoParticipant.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the included binding registered in the constructor; any other id falls
                // through to false.
                return onChangeLlInfoParticipant((LayoutInfoParticipantBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlInfoParticipant(LayoutInfoParticipantBinding LlInfoParticipant, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag and returns true; any other field id
        // is reported as not handled.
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
        // Runs the include's pending bindings; this layout has no expressions of its own to apply.
        executeBindingsOn(llInfoParticipant);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
