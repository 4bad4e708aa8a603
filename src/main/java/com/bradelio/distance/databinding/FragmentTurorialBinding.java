/*
 * Binds the fragment_turorial layout to a TuTorialFragment page and a TutorialViewModel using
 * androidx data binding. Callers get an instance from one of the static factories: inflate builds
 * a new view tree from R.layout.fragment_turorial, while bind wraps a view that already came from
 * that layout. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones. A subclass implements the abstract setters, and
 * the getters return what it stored.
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
import com.bradelio.distance.module.home.distance.tutorial.TuTorialFragment;
import com.bradelio.distance.module.home.distance.tutorial.TutorialViewModel;

public abstract class FragmentTurorialBinding extends ViewDataBinding {
  @Bindable
  protected TuTorialFragment mPage;

  @Bindable
  protected TutorialViewModel mViewModel;

  public FragmentTurorialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the subclass stores the value in mPage and decides when the views are refreshed.
   */
  public abstract void setPage(@Nullable TuTorialFragment page);

  @Nullable
  public TuTorialFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTurorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTurorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTurorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTurorialBinding>inflateInternal(inflater, R.layout.fragment_turorial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTurorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTurorialBinding>inflateInternal(inflater, R.layout.fragment_turorial, null, false, component);
  }

  public static FragmentTurorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTurorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which concrete class to construct, which is what
    // makes this cast valid.
    return (FragmentTurorialBinding)bind(component, view, R.layout.fragment_turorial);
  }
}
