/*
 * Binds the tutorial layout, whose one live view is the start button; its click calls startMeasure
 * on the page. setPage records bit 0x1 and asks for a rebind. executeBindings takes and clears the
 * flags and rebinds the button when 0x1 or the full-refresh bit 0x4 appears. setViewModel sets no
 * bit, so assigning a view model never schedules a pass.
 */
package com.bradelio.distance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.BR;
import com.bradelio.distance.module.home.distance.tutorial.TuTorialFragment;
import com.bradelio.distance.module.home.distance.tutorial.TutorialViewModel;

/**
 * Slot 0 is the root, slot 1 the start button. Bits of mDirtyFlags: 0x1 page, 0x4 full
 * refresh.
 */
public class FragmentTurorialBindingImpl extends FragmentTurorialBinding {

    /**
     * Both slots come from binding tags; there are no includes and no views mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Built on the first bind with a non-null page and kept after that, so later pages are written
     * into the same object.
     */
    @Nullable
    private OnClickListenerImpl mPageStartMeasureAndroidViewViewOnClickListener;

    public FragmentTurorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the start button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTurorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing here is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags is -1 from its initializer here; invalidateAll sets it to 0x4 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets the 0x5 mask in executeBindings.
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
        // Unknown ids yield false, and a mismatched type fails the cast.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((TuTorialFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable TuTorialFragment Page) {
        this.mPage = Page;
        // Locked like the snapshot in executeBindings, so no bit is lost between the two.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TutorialViewModel ViewModel) {
        // The layout reads nothing from the view model, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under one lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TuTorialFragment page = mPage;
        android.view.View.OnClickListener pageStartMeasureListener = null;
        // 0x5 means a page change (0x1) or a full refresh (0x4); otherwise the current listener
        // stays.
        if ((dirtyFlags & 0x5L) != 0) {
            if (page != null) {
                pageStartMeasureListener = (((mPageStartMeasureAndroidViewViewOnClickListener == null) ? (mPageStartMeasureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageStartMeasureAndroidViewViewOnClickListener).setValue(page));
            }
            // A null page leaves the listener null, which removes the click handler.
            this.mboundView1.setOnClickListener(pageStartMeasureListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One listener per binding, forwarding every click with the clicked view to startMeasure.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TuTorialFragment value;
        public OnClickListenerImpl setValue(TuTorialFragment value) {
            this.value = value;
            // Returns this only for a non-null page, so passing null yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startMeasure(arg0);
        }
    }
}
