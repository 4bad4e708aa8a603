/*
 * Binds the area result layout: the image view shows the view model's file path as an image URI,
 * and the text view shows its area name. Setting the view model sets bit 0x1 and asks for a
 * rebind, and executeBindings then writes both views in one pass. No observable fields are
 * registered, so later changes inside the view model reach the views only when setViewModel or
 * invalidateAll runs again.
 */
package com.bradelio.distance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bradelio.distance.BR;
import com.bradelio.distance.module.home.area.result.ResultAreaViewModel;
import com.bradelio.distance.module.home.area.result.ResultFragment;

/**
 * Slots: 0 root, 1 the picture (binding_1), 2 the area text (binding_2). Bits of mDirtyFlags:
 * 0x1 viewModel, 0x2 full refresh.
 */
public class FragmentAreaResultBindingImpl extends FragmentAreaResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAreaResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three views by their binding tags. The ids table is null because
        // no view here is reached by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAreaResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no LiveData or observable slots, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes both views even if no view model is ever set; with a
        // null view model they get a null URI and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-refresh bit alone covers every
                // expression and older bits add nothing to it.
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
        // Returns true for either known id even when the value is null. Any other id returns false
        // and leaves the binding untouched.
        if (BR.page == variableId) {
            setPage((ResultFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ResultAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable ResultFragment Page) {
        // The layout calls nothing on the page, so it is only stored.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable ResultAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This is the only bit a setter sets here; a new page sets nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setViewModel call that lands
            // mid-pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both views use the same view model reference in this pass.
        ResultAreaViewModel viewModel = mViewModel;
        // 0x3 covers the view-model bit and the full-refresh bit. For example, setViewModel alone
        // gives 0x1, and 0x1 & 0x3 is nonzero, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // The saved drawing under "file_path" and the area text under "area".
            ImageViewBindingAdapter.setImageUri(this.mboundView1, (viewModel != null) ? viewModel.getFilePath() : null);
            TextViewBindingAdapter.setText(this.mboundView2, (viewModel != null) ? viewModel.getAreaName() : null);
        }
    }
}
