/*
 * Concrete binding for the chat camera layout. It maps 13 view ids to slots 1 to 13 of a 14-slot
 * array, takes the root from slot 0, and passes each view to the parent's constructor. The layout
 * has no variables or expressions. setVariable, onFieldChange and executeBindings therefore only
 * report or clear state, and executeBindings never touches a view. A single dirty bit, 0x1, marks
 * that a pass is pending.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentChatCameraBindingImpl extends FragmentChatCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is not listed; it is the root ConstraintLayout, found through its tag, which the
    // constructor clears.
    sViewsWithIds.put(R.id.iv_preview, 1);
    sViewsWithIds.put(R.id.cameraView, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.ll_actions, 4);
    sViewsWithIds.put(R.id.ll_actions_1, 5);
    sViewsWithIds.put(R.id.iv_flash, 6);
    sViewsWithIds.put(R.id.iv_make_photo, 7);
    sViewsWithIds.put(R.id.iv_camera_change, 8);
    sViewsWithIds.put(R.id.ll_actions_2, 9);
    sViewsWithIds.put(R.id.iv_cancel, 10);
    sViewsWithIds.put(R.id.iv_refresh, 11);
    sViewsWithIds.put(R.id.et_massage, 12);
    sViewsWithIds.put(R.id.iv_send, 13);
  }

  public FragmentChatCameraBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the slot count: the highest index, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentChatCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positions must match the parent's parameter order; bindings[0], the root, becomes
    // rootChatCamera.
    super(bindingComponent, root, 0
        , (androidx.camera.view.PreviewView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.rootChatCamera.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag makes hasPendingBindings return false after one pass; there is nothing to
    // write to the views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
