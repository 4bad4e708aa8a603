/*
 * Binds the camera capture layout: the capture button's click goes to takePhoto on the page, and
 * the preview view, found by id, is passed to the parent constructor. setPage ORs bit 0x1 into
 * mDirtyFlags and schedules a rebind. executeBindings snapshots and clears the flags and, when 0x1
 * or the full-refresh bit 0x2 is set, installs a reused listener or removes it for a null page.
 * The view model is stored, but it changes nothing on screen.
 */
package com.bradelio.distance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.BR;
import com.bradelio.distance.R;
import com.bradelio.distance.module.home.area.take.TakeFragment;
import com.bradelio.distance.module.home.area.take.TakeViewModel;

/**
 * Slots: 0 root, 1 the capture button (binding_1), 2 previewView (by id). Bits of mDirtyFlags:
 * 0x1 page, 0x2 full refresh.
 */
public class FragmentTakeBindingImpl extends FragmentTakeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts preview_view in slot 2, so mapBindings finds it by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Reused across rebinds: once created, a new page is written into the listener the button
     * already holds.
     */
    @Nullable
    private TakePhotoClickListener mPageTakePhotoListener;
    /**
     * Starts at -1, so a pending check is true at first; the constructor's invalidateAll then
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the capture button and the preview view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, and the preview view goes straight to the parent.
        super(bindingComponent, root, 0
            , (PreviewView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets the 0x3 mask, so the next pass rebinds the button listener.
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
        // Unknown ids report false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((TakeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable TakeFragment Page) {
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
    public void setViewModel(@Nullable TakeViewModel ViewModel) {
        // The layout binds nothing from the view model, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeFragment page = mPage;
        View.OnClickListener pageTakePhotoListener = null;
        // 0x3 means page 0x1 or refresh 0x2. For example, a fresh binding with no page yet passes
        // a null listener to the button.
        if ((dirtyFlags & 0x3L) != 0) {
            if (page != null) {
                // Creates the listener on first use; setValue returns it because page is non-null.
                pageTakePhotoListener = (((mPageTakePhotoListener == null) ? (mPageTakePhotoListener = new TakePhotoClickListener()) : mPageTakePhotoListener).setValue(page));
            }
            this.mboundView1.setOnClickListener(pageTakePhotoListener);
        }
    }
    // Listener Stub Implementations
    public static class TakePhotoClickListener implements View.OnClickListener {
        /**
         * The page that clicks are sent to; it is set only through setValue.
         */
        private TakeFragment value;
        public TakePhotoClickListener setValue(TakeFragment value) {
            this.value = value;
            // Null in gives null out, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.takePhoto(arg0);
        }
    }
}
