/*
 * Binds a layout that has no expressions: the root is the only mapped view, and both variables are
 * only stored. invalidateAll and executeBindings still run the flag cycle. hasPendingBindings
 * therefore reports true from construction until the first pass clears the flags, and after that
 * only invalidateAll sets them again.
 */
package com.bradelio.distance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.BR;

/**
 * The layout is a static reference table: only the root is mapped and nothing is bound.
 */
public class FragmentStandardBindingImpl extends FragmentStandardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, with no included layouts and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x4 and asks for the single pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // page and viewModel both return true even though no view reads them; any other id returns
        // false.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.bradelio.distance.module.home.decibelmeter.StandardFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bradelio.distance.module.home.decibelmeter.StandardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bradelio.distance.module.home.decibelmeter.StandardFragment Page) {
        // Only stored, with no flag and no rebind, since no view depends on the page.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.bradelio.distance.module.home.decibelmeter.StandardViewModel ViewModel) {
        // Likewise only stored, so assigning a view model never schedules a pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no views to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1, so hasPendingBindings is true until a pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
