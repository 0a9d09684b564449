/*
 * Binds a Country variable to the code text and flag image of the phone-entry layout.
 * setPhoneCountry stores the country, sets dirty bit 0x1, notifies observers of BR.phoneCountry
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes both bits with the mask
 * 0x3 and either writes the country's code and flag through BindingExtKt.setText or, when the
 * country is null, clears the text and the drawable. Slots 0 to 2 hold the root, the code text and
 * the flag image, which carry expressions; slots 3 to 6 hold the views found by id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class PhoneEdittextBindingImpl extends PhoneEdittextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed here; slots 0 to 2 are resolved from their
        // binding tags instead.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.ll_country, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    public PhoneEdittextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the three tagged views plus four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoneEdittextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order; for example
        // ivFlag is the second argument but comes from slot 2, and tvCode is the fifth but comes
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the three tagged views once they have been resolved.
        this.layout.setTag(null);
        this.tvCode.setTag(null);
        this.ivFlag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value; 0x2 alone is enough to pass the 0x3 mask
                // in executeBindings and apply the current country.
                mDirtyFlags = 0x2L;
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
        // Only BR.phoneCountry is recognized; for any other id nothing is stored and false is
        // returned.
        if (BR.phoneCountry == variableId) {
            setPhoneCountry((tech.jalvilia.goodwork.app.data.models.Country) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneCountry(@Nullable tech.jalvilia.goodwork.app.data.models.Country PhoneCountry) {
        this.mPhoneCountry = PhoneCountry;
        // Setting the bit under the lock keeps it from being lost if executeBindings is clearing
        // the flags at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the phoneCountry property are told first, then a rebind is scheduled to
        // apply the change to the views.
        notifyPropertyChanged(BR.phoneCountry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a country set after this point raises a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so that both branches use the same country.
        tech.jalvilia.goodwork.app.data.models.Country phoneCountry = mPhoneCountry;
        // Either bit triggers the update: for example, after setPhoneCountry with a non-null
        // country the flags are 0x1, 0x1 & 0x3 is non-zero, and the code text and flag image are
        // both set.
        if ((dirtyFlags & 0x3L) != 0 && phoneCountry != null) {
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setText(this.tvCode, phoneCountry.getCode());
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setText(this.ivFlag, phoneCountry.getFlag());
        } else if ((dirtyFlags & 0x3L) != 0) {
            this.tvCode.setText(null);
            this.ivFlag.setImageDrawable(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
