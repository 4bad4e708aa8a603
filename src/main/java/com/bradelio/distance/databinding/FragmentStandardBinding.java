/*
 * Connects the fragment_standard layout with a StandardFragment page and a StandardViewModel
 * through androidx data binding. The three-argument and one-argument inflate overloads forward to
 * the deprecated variants with DataBindingUtil's default component, and those call
 * ViewDataBinding.inflateInternal with R.layout.fragment_standard. bind works the same way through
 * ViewDataBinding.bind. State lives in the two protected @Bindable fields, which the subclass's
 * setters write and the getters here read back.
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
import com.bradelio.distance.module.home.decibelmeter.StandardFragment;
import com.bradelio.distance.module.home.decibelmeter.StandardViewModel;

public abstract class FragmentStandardBinding extends ViewDataBinding {
  @Bindable
  protected StandardFragment mPage;

  @Bindable
  protected StandardViewModel mViewModel;

  /**
   * Forwards straight to ViewDataBinding; unlike bindings that expose views, nothing else is
   * captured.
   */
  public FragmentStandardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable StandardFragment page);

  @Nullable
  public StandardFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable StandardViewModel viewModel);

  @Nullable
  public StandardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStandardBinding>inflateInternal(inflater, R.layout.fragment_standard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentStandardBinding>inflateInternal(inflater, R.layout.fragment_standard, null, false, component);
  }

  public static FragmentStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStandardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStandardBinding)bind(component, view, R.layout.fragment_standard);
  }
}
