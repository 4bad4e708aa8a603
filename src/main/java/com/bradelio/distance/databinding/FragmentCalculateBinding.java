/*
 * Exposes the views of the fragment_calculate layout as final fields, the two included keypad
 * layouts as nested bindings, and three bindable variables: a shared click listener, the page
 * fragment and the view model. The constructor only stores the references it is given.
 * FragmentCalculateBindingImpl finds those references in the inflated tree and implements the
 * three setters that push values into the views. An instance comes from the inflate overloads,
 * which inflate fragment_calculate, or from bind on a view already inflated from it.
 */
package com.bradelio.distance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelio.distance.R;
import com.bradelio.distance.module.calculate.CalculateFragment;
import com.bradelio.distance.module.calculate.CalculateViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class FragmentCalculateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecylcleView;

  /**
   * Binding of the included calulator_layout; the implementation pushes onclickAll into it and
   * runs its bindings in the same pass as this one.
   */
  @NonNull
  public final CalulatorLayoutBinding incuLayout;

  /**
   * Binding of the included science_layout; it receives the same listener through
   * setOnclickScienceAll.
   */
  @NonNull
  public final ScienceLayoutBinding incuScienceLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final HorizontalScrollView inputHorizontalScrollView;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TextView resultDisplay;

  @NonNull
  public final HorizontalScrollView resultDisplayHorizontalScrollView;

  /**
   * The implementation sets its drawable from the view model's mIsA and its click listener from
   * onclickAll.
   */
  @NonNull
  public final ImageView rightIcon1;

  /**
   * The implementation sets its drawable from the view model's mIsV and its click listener from
   * onclickAll.
   */
  @NonNull
  public final ImageView rightIcon2;

  @NonNull
  public final ImageView showImages;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * One listener shared by both keypads and both right icons; setting it in the implementation
   * marks it dirty and requests a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnclickAll;

  /**
   * The implementation only stores this value, so changing it alone does not refresh any view.
   */
  @Bindable
  protected CalculateFragment mPage;

  @Bindable
  protected CalculateViewModel mViewModel;

  /**
   * Argument order must match the call in FragmentCalculateBindingImpl exactly, because several
   * parameters share a type (two HorizontalScrollViews, three ImageViews) and a swap would still
   * compile while wiring the wrong views.
   */
  public FragmentCalculateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecylcleView, CalulatorLayoutBinding incuLayout,
      ScienceLayoutBinding incuScienceLayout, EditText input,
      HorizontalScrollView inputHorizontalScrollView, ConstraintLayout mainConstraintLayout,
      TextView resultDisplay, HorizontalScrollView resultDisplayHorizontalScrollView,
      ImageView rightIcon1, ImageView rightIcon2, ImageView showImages,
      SlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecylcleView = historyRecylcleView;
    this.incuLayout = incuLayout;
    this.incuScienceLayout = incuScienceLayout;
    this.input = input;
    this.inputHorizontalScrollView = inputHorizontalScrollView;
    this.mainConstraintLayout = mainConstraintLayout;
    this.resultDisplay = resultDisplay;
    this.resultDisplayHorizontalScrollView = resultDisplayHorizontalScrollView;
    this.rightIcon1 = rightIcon1;
    this.rightIcon2 = rightIcon2;
    this.showImages = showImages;
    this.slidingLayout = slidingLayout;
  }

  public abstract void setOnclickAll(@Nullable View.OnClickListener onclickAll);

  @Nullable
  public View.OnClickListener getOnclickAll() {
    return mOnclickAll;
  }

  public abstract void setPage(@Nullable CalculateFragment page);

  @Nullable
  public CalculateFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable CalculateViewModel viewModel);

  @Nullable
  public CalculateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload that does the
   * inflation.
   */
  @NonNull
  public static FragmentCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalculateBinding>inflateInternal(inflater, R.layout.fragment_calculate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalculateBinding>inflateInternal(inflater, R.layout.fragment_calculate, null, false, component);
  }

  /**
   * The view must come from fragment_calculate, since that layout id is passed on and the result
   * is cast to this type.
   */
  public static FragmentCalculateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalculateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalculateBinding)bind(component, view, R.layout.fragment_calculate);
  }
}
