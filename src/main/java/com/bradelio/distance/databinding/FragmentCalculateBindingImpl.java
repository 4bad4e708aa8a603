/*
 * Turns the view model's LiveData flags and the shared click listener into view state for
 * fragment_calculate. Each source owns one bit in mDirtyFlags. Setters and LiveData callbacks set
 * bits and request a rebind, and executeBindings takes and clears the bits, then updates only the
 * views whose mask matches. mIsShowScience decides which keypad container is visible, mIsA and
 * mIsV pick the right-icon drawables, and onclickAll goes to both included keypad bindings and
 * both icons. The two included bindings are invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.bradelio.distance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.BR;
import com.bradelio.distance.R;

import binding.ViewAnimator;

public class FragmentCalculateBindingImpl extends FragmentCalculateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot table has 15 entries: containers at slots 3 and 4 hold the included
        // calulator_layout and science_layout, whose bindings go to slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"calulator_layout"},
            new int[] {5},
            new int[] {R.layout.calulator_layout});
        sIncludes.setIncludes(4, 
            new String[] {"science_layout"},
            new int[] {6},
            new int[] {R.layout.science_layout});
        // Views found by resource id fill slots 7 to 14. Slots 0 to 4 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_horizontal_scroll_view, 7);
        sViewsWithIds.put(R.id.input, 8);
        sViewsWithIds.put(R.id.result_display_horizontal_scroll_view, 9);
        sViewsWithIds.put(R.id.resultDisplay, 10);
        sViewsWithIds.put(R.id.main_constraint_layout, 11);
        sViewsWithIds.put(R.id.sliding_layout, 12);
        sViewsWithIds.put(R.id.history_recylcle_view, 13);
        sViewsWithIds.put(R.id.show_images, 14);
    }
    /**
     * Slot 0 is the root FrameLayout. Slots 3 and 4 are the LinearLayouts that wrap the two
     * keypads, and executeBindings sets their visibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Bit values: 0x1 calculator include, 0x2 mIsShowScience, 0x4 science include, 0x8 mIsA, 0x10
     * mIsV, 0x20 onclickAll, 0x80 viewModel, 0x100 full refresh. The field starts at -1 (every bit
     * set) until the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalculateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 15-slot array laid out as in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCalculateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches localFieldId 0 to 4 in onFieldChange. Untabled slots 1 and 2 become
        // rightIcon1 and rightIcon2.
        super(bindingComponent, root, 5,
            (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.bradelio.distance.databinding.CalulatorLayoutBinding) bindings[5]
            , (com.bradelio.distance.databinding.ScienceLayoutBinding) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[12]
            );
        // Makes this binding the container of both included bindings, so a rebind they request is
        // scheduled through this one.
        setContainedBinding(this.incuLayout);
        setContainedBinding(this.incuScienceLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings needed the tags only to find these views; clearing them leaves the tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rightIcon1.setTag(null);
        this.rightIcon2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies every value, including
        // the fixed icon alpha that only a full refresh sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed: 0x100 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Both keypads are refreshed as well, so a full invalidate covers the whole screen.
        incuLayout.invalidateAll();
        incuScienceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then each included binding; any
            // true means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incuLayout.hasPendingBindings()) {
            return true;
        }
        if (incuScienceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layouts observe LiveData with the same owner as this
        // binding.
        incuLayout.setLifecycleOwner(lifecycleOwner);
        incuScienceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // IDs 1, 3 and 4 are the LiveData slots registered in executeBindings; 0 and 2 are the
        // includes. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncuLayout((com.bradelio.distance.databinding.CalulatorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMIsShowScience((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncuScienceLayout((com.bradelio.distance.databinding.ScienceLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMIsA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMIsV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncuLayout(com.bradelio.distance.databinding.CalulatorLayoutBinding IncuLayout, int fieldId) {
        // Only BR._all counts. No mask in executeBindings tests bit 0x1, so the included layout's
        // own pass handles the change through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsShowScience(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMIsShowScience, int fieldId) {
        // Bit 0x2 reaches only the 0x182 branches, which recompute keypad visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncuScienceLayout(com.bradelio.distance.databinding.ScienceLayoutBinding IncuScienceLayout, int fieldId) {
        // As with 0x1, no mask tests bit 0x4; the flag only keeps hasPendingBindings true until
        // the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMIsA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMIsV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPage(@Nullable com.bradelio.distance.module.calculate.CalculateFragment Page) {
        // Only stores the fragment: no dirty bit, no notification and no rebind follow.
        this.mPage = Page;
    }
    @Override
    public void setOnclickAll(@Nullable android.view.View.OnClickListener OnclickAll) {
        // Bit 0x20 is tested only by the 0x120 mask, so the next pass reapplies the listener and
        // nothing else.
        this.mOnclickAll = OnclickAll;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onclickAll);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bradelio.distance.module.calculate.CalculateViewModel ViewModel) {
        // 0x80 is part of the 0x182, 0x188 and 0x190 masks, so swapping the view model re-reads
        // and re-registers all three LiveData fields but does not reapply click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onclickAll == variableId) {
            setOnclickAll((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.bradelio.distance.module.calculate.CalculateFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bradelio.distance.module.calculate.CalculateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so bits set by callbacks while the views update are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclickAll = mOnclickAll;
        com.bradelio.distance.module.calculate.CalculateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMIsShowScience = null;
        boolean showScienceGetValue = false;
        boolean notShowScience = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMIsA = null;
        boolean viewModelMIsAGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMIsV = null;
        boolean viewModelMIsVGetValue = false;
        android.graphics.drawable.Drawable rightIcon1Drawable = null;
        android.graphics.drawable.Drawable rightIcon2Drawable = null;

        // 0x19a is 0x100|0x80|0x10|0x8|0x2, meaning some view-model value needs recomputing.
        // Example: after setViewModel, dirtyFlags is 0x80, so all three inner blocks run while the
        // 0x120 listener block below is skipped.
        if ((dirtyFlags & 0x19aL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                    viewModelMIsShowScience = ((viewModel) != null) ? viewModel.mIsShowScience : null;
                    // Observes the current LiveData under slot 1. When the view model is null,
                    // null is passed and the previous observer is dropped.
                    updateLiveDataRegistration(1, viewModelMIsShowScience);

                    // safeUnbox turns a null view model, null LiveData or null value into false.
                    // In that case notShowScience is true and the calculator keypad container is
                    // the visible one.
                    showScienceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMIsShowScience != null ? viewModelMIsShowScience.getValue() : null);
                    notShowScience = androidx.databinding.ViewDataBinding.safeUnbox(!(showScienceGetValue));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    viewModelMIsA = ((viewModel) != null) ? viewModel.mIsA : null;
                    updateLiveDataRegistration(3, viewModelMIsA);

                    // A null or false mIsA selects calc_sound_on for rightIcon1; true selects
                    // calc_sound_off.
                    viewModelMIsAGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMIsA != null ? viewModelMIsA.getValue() : null));
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelMIsAGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // first icon switches between two drawables depending on mIsA
                    rightIcon1Drawable = viewModelMIsAGetValue ? (AppCompatResources.getDrawable(rightIcon1.getContext(), R.drawable.calc_sound_off)) : (AppCompatResources.getDrawable(rightIcon1.getContext(), R.drawable.calc_sound_on));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    viewModelMIsV = ((viewModel) != null) ? viewModel.mIsV : null;
                    updateLiveDataRegistration(4, viewModelMIsV);

                    // A null or false mIsV selects calc_vibration_on for rightIcon2; true selects
                    // calc_vibration_off.
                    viewModelMIsVGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMIsV != null ? viewModelMIsV.getValue() : null));
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelMIsVGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // second icon switches between two drawables depending on mIsV
                    rightIcon2Drawable = viewModelMIsVGetValue ? (AppCompatResources.getDrawable(rightIcon2.getContext(), R.drawable.calc_vibration_off)) : (AppCompatResources.getDrawable(rightIcon2.getContext(), R.drawable.calc_vibration_on));
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // Runs on a full refresh or after setOnclickAll (mask 0x120). One listener serves
                // the calculator keypad, the science keypad and both icons.
                this.incuLayout.setOnclickAll(onclickAll);
                this.incuScienceLayout.setOnclickScienceAll(onclickAll);
                ViewAnimator.setClickListener(this.rightIcon1, onclickAll);
                ViewAnimator.setClickListener(this.rightIcon2, onclickAll);
        }
        // Runs for mask 0x182. The two flags come from the same block and are always opposite, so
        // exactly one keypad container is shown.
        if ((dirtyFlags & 0x182L) != 0) {
                // the plain keypad and the science keypad are shown alternately
                ViewAnimator.setVisible(this.mboundView3, notShowScience);
                ViewAnimator.setVisible(this.mboundView4, showScienceGetValue);
        }
        // The 0.92 alpha is applied only on a full refresh, because no other bit is in this mask.
        if ((dirtyFlags & 0x100L) != 0) {
                ViewAnimator.setAlpha(this.rightIcon1, 0.920000f);
                ViewAnimator.setAlpha(this.rightIcon2, 0.920000f);
        }
        // This uses the same 0x188 mask as the block that resolves rightIcon1Drawable, so the
        // drawable set here is always freshly resolved.
        if ((dirtyFlags & 0x188L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon1, rightIcon1Drawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon2, rightIcon2Drawable);
        }
        // The included bindings run last, after this pass has pushed the listener into them, so a
        // new onclickAll takes effect in the same frame.
        executeBindingsOn(incuLayout);
        executeBindingsOn(incuScienceLayout);
    }
}
