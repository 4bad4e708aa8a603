/*
 * Binds one row of a goods list to a GoodInfoWrap: the name and price texts and the root's
 * selected state. setViewModel records bit 0x1 and schedules a rebind. executeBindings snapshots
 * and clears the flags and, when 0x1 or the refresh bit 0x2 is set, rewrites all three views
 * together. Nothing is observed, so a change inside the same GoodInfoWrap shows only after
 * setViewModel is called again or invalidateAll runs.
 */
package com.bradelio.distance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ahzy.common.data.bean.GoodInfoWrap;
import com.bradelio.distance.BR;

/**
 * Bits of mDirtyFlags: 0x1 viewModel, 0x2 full refresh. The root shows whether the good is chosen,
 * slot 1 its name and slot 2 its price.
 */
public class ItemGoodBindingImpl extends ItemGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by binding tag: the root, the name and the price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the item object is read, not observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets the 0x3 mask, so all three views refresh.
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
        // Only viewModel is declared in this layout; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GoodInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        // Locked to match the snapshot in executeBindings, so a bit set during a pass is kept for
        // the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfoWrap viewModel = mViewModel;
        // 0x3 means viewModel 0x1 or refresh 0x2, and the three views always update together.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no good the row is blank and not chosen.
                TextViewBindingAdapter.setText(mboundView1, viewModel != null ? viewModel.getName() : null);
                TextViewBindingAdapter.setText(mboundView2, viewModel != null ? viewModel.getPrice() : null);
                // Selected only when a good is present and getSelected is true. For example, a
                // recycled row rebound to an unselected good drops the highlight its earlier good
                // had.
                mboundView0.setSelected(viewModel != null && viewModel.getSelected());
        }
    }
}
