/*
 * Holds the page fragment and view model for the fragment_area_result layout as two bindable
 * variables, and keeps no view references. An instance comes from one of the inflate overloads,
 * which inflate that layout, or from bind, which wraps a view already inflated from it. A concrete
 * subclass implements setPage and setViewModel. The getters return whatever the last setter
 * stored, and null until a setter runs.
 */
package com.bradelio.distance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.R;
import com.bradelio.distance.module.home.area.result.ResultAreaViewModel;
import com.bradelio.distance.module.home.area.result.ResultFragment;

public abstract class FragmentAreaResultBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setPage; getPage reads it back unchanged.
   */
  @Bindable
  protected ResultFragment mPage;

  @Bindable
  protected ResultAreaViewModel mViewModel;

  public FragmentAreaResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ResultFragment page);

  @Nullable
  public ResultFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ResultAreaViewModel viewModel);

  @Nullable
  public ResultAreaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload; with attachToRoot
   * true the inflated root is added to root.
   */
  @NonNull
  public static FragmentAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAreaResultBinding>inflateInternal(inflater, R.layout.fragment_area_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentAreaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAreaResultBinding>inflateInternal(inflater, R.layout.fragment_area_result, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_area_result, because that layout id is handed
   * to the base bind and the result is cast to this type.
   */
  public static FragmentAreaResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAreaResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAreaResultBinding)bind(component, view, R.layout.fragment_area_result);
  }
}
