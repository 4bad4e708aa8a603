/*
 * Binds the compass layout: the root is exposed as paddingRoot, the dial image is found by id and
 * handed to the base class, and the one text view shows the view model's direction LiveData. That
 * LiveData sits in local field slot 0, so a new value arrives through onFieldChange, which sets
 * bit 0x1 and returns true so the base class schedules a rebind. setViewModel sets 0x2.
 * executeBindings re-registers the LiveData and copies its current value when any of those bits is
 * set.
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
 * Slots: 0 the root (paddingRoot), 1 the direction text, 2 the compass dial (by id). Bits of
 * mDirtyFlags: 0x1 viewModel.direction, 0x2 viewModel, 0x4 full refresh.
 */
public class FragmentCompassBindingImpl extends FragmentCompassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by view id instead of a binding tag. It has no binding expression, so
        // its tag is never cleared.
        sViewsWithIds.put(R.id.compass, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the direction LiveData observed through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // paddingRoot is the slot-0 root LinearLayout handed to the base constructor above.
        this.paddingRoot.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.bradelio.distance.module.home.compass.CompassFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bradelio.distance.module.home.compass.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.bradelio.distance.module.home.compass.CompassFragment Page) {
        // Only stored: no bit is set, and executeBindings never reads the page.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.bradelio.distance.module.home.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id returns false, so no
        // rebind follows.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        com.bradelio.distance.module.home.compass.CompassViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so a new direction value, a new view model or a full refresh
        // each rewrite the text.
        if ((dirtyFlags & 0x7L) != 0) {
                // direction text, e.g. "东北45"
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDirection = (viewModel != null) ? viewModel.getDirection() : null;
                // Moves the slot-0 observer onto the current LiveData and drops any observer on an
                // older one; with null it just stops observing. Updates arrive only once the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelDirection);
                // With no view model, no LiveData or no value yet, the text is set to null.
                TextViewBindingAdapter.setText(this.mboundView1, viewModelDirection != null ? viewModelDirection.getValue() : null);
        }
    }
}
