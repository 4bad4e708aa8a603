/*
 * Binds the vip layout. Two text views act as close and pay buttons that call the page, and check,
 * priceRecyclerView and protocol are found by id and handed to the parent constructor. setPage
 * records 0x1 and asks for a rebind. executeBindings takes and clears the flags and reinstalls
 * both listeners when 0x1 or the refresh bit 0x4 is set. setViewModel records nothing, so it never
 * leads to a pass.
 */
package com.bradelio.distance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.BR;
import com.bradelio.distance.R;
import com.bradelio.distance.module.vip.VipFragment;
import com.bradelio.distance.module.vip.VipViewModel;

/**
 * Bits of mDirtyFlags: 0x1 page, 0x2 viewModel, 0x4 full refresh. The close (slot 1) and pay (slot 2)
 * buttons call the page; check, priceRecyclerView and protocol are looked up by id.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 come from these ids, not from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 3);
        sViewsWithIds.put(R.id.priceRecyclerView, 4);
        sViewsWithIds.put(R.id.protocol, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is close, 2 is pay, and 3 to 5 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on slots 0 to 2, then marks the root and queues a full pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets the 0x5 mask in executeBindings.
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
        // Unknown ids return false, and a wrong type fails its cast.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((VipFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable VipFragment Page) {
        this.mPage = Page;
        // Uses the same lock as the snapshot in executeBindings, so a page set during a pass is
        // kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        // Stored only: the layout shows nothing of the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captured by both lambdas, which keep the page read in this pass until a later pass
        // replaces them.
        final VipFragment page = mPage;
        // 0x5 means page 0x1 or refresh 0x4. Each such pass makes new lambdas, and a null page
        // clears both click listeners.
        if ((dirtyFlags & 0x5L) != 0) {
                mboundView1.setOnClickListener(page == null ? null : v -> page.onClickClose());
                mboundView2.setOnClickListener(page == null ? null : v -> page.onClickPay());
        }
    }
}
