/*
 * Binds the decibel meter layout: three integer LiveData values from the view model fill the
 * current, max and min texts, the current value also turns the pointer image, and the button's
 * click goes to the page's openStandard. Each LiveData owns a local field slot whose index matches
 * its dirty bit, and executeBindings tests four masks, so a change to one value rewrites only the
 * views that depend on it. The view-model bit 0x10 and the full-refresh bit 0x20 feed every
 * LiveData mask, while the page bit 0x8 feeds only the click listener.
 */
package com.bradelio.distance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bradelio.distance.BR;
import com.bradelio.distance.R;

/**
 * Slots: 0 the root, 1 decibelPointer, 2-4 the current, max and min texts, 5 the standard-page button.
 * Bits of mDirtyFlags: 0x1 viewModel.decibel, 0x2 viewModel.maxDecibel,
 * 0x4 viewModel.minDecibel, 0x8 page, 0x10 viewModel, 0x20 full refresh.
 */
public class FragmentDecibelMeterBindingImpl extends FragmentDecibelMeterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentDecibelMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDecibelMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2 hold the decibel, max and min LiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        // decibelPointer is slot 1, passed to the base constructor, so its tag can only be cleared
        // after super has stored it.
        this.decibelPointer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass, with only 0x20 set, matches every mask below and so writes all texts,
        // the rotation and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (BR.page == variableId) {
            setPage((com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bradelio.distance.module.home.decibelmeter.DecibelMeterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The page bit is tracked here because the button's listener is built from the page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bradelio.distance.module.home.decibelmeter.DecibelMeterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 decibel, 1 maxDecibel, 2 minDecibel: bits 0x1, 0x2, 0x4
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == BR._all) {
            synchronized(this) {
                    // Worked case: a maxDecibel change arrives with localFieldId 1, and 1L << 1
                    // gives 0x2, the bit tested by the max mask 0x32.
                    mDirtyFlags |= 1L << localFieldId;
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
        // Copied to a final local so the method reference below captures this page instance.
        final com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment page = mPage;
        com.bradelio.distance.module.home.decibelmeter.DecibelMeterViewModel viewModel = mViewModel;

        // 0x31 is decibel, viewModel and full refresh. A max or min change (0x2 or 0x4) skips this
        // block, so the current text and the pointer stay as they are.
        if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDecibel = (viewModel != null) ? viewModel.getDecibel() : null;
                updateLiveDataRegistration(0, viewModelDecibel);
                // safeUnbox turns a missing value into 0, so with no view model the text shows 0
                // and the pointer sits at 0 * 2 - 120 = -120 degrees.
                int decibel = safeUnbox(viewModelDecibel != null ? viewModelDecibel.getValue() : null);
                // The format string takes the unboxed int, and the same value drives the rotation.
                // For example, 60 dB gives 60 * 2 - 120 = 0 degrees and 90 dB gives 60 degrees.
                TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.sensors_decibel_current, decibel));
                // the dial spans 0..120 dB over -120..120 degrees
                this.decibelPointer.setRotation(decibel * 2f - 120f);
        }
        // 0x32 pairs the max bit with the viewModel and full-refresh bits.
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxDecibel = (viewModel != null) ? viewModel.getMaxDecibel() : null;
                // Slot 1 has to match the index that onFieldChange shifts by, or a max change
                // would set the wrong bit.
                updateLiveDataRegistration(1, viewModelMaxDecibel);
                TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.sensors_decibel_max,
                    safeUnbox(viewModelMaxDecibel != null ? viewModelMaxDecibel.getValue() : null)));
        }
        // 0x34 is the min bit 0x4 with viewModel and full refresh; this LiveData lives in slot 2.
        if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinDecibel = (viewModel != null) ? viewModel.getMinDecibel() : null;
                updateLiveDataRegistration(2, viewModelMinDecibel);
                TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(R.string.sensors_decibel_min,
                    safeUnbox(viewModelMinDecibel != null ? viewModelMinDecibel.getValue() : null)));
        }
        // 0x28 is page plus full refresh, so a new view model never rebuilds the listener, and a
        // null page removes it.
        if ((dirtyFlags & 0x28L) != 0) {
                // page.openStandard(view) opens the noise reference page
                this.mboundView5.setOnClickListener(page != null ? page::openStandard : null);
        }
    }
}
