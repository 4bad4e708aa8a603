/*
 * Wraps the fragment_take layout, giving typed access to its CameraX PreviewView and holding a
 * TakeFragment page and a TakeViewModel as bindable variables. The concrete subclass finds the
 * PreviewView, hands it to this constructor, and implements the abstract setters that fill mPage
 * and mViewModel. The static inflate overloads create the view tree from R.layout.fragment_take,
 * and bind attaches to a view already inflated from it. The overloads that take no component fall
 * back to DataBindingUtil's default.
 */
package com.bradelio.distance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.R;
import com.bradelio.distance.module.home.area.take.TakeFragment;
import com.bradelio.distance.module.home.area.take.TakeViewModel;

public abstract class FragmentTakeBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView previewView;

  @Bindable
  protected TakeFragment mPage;

  @Bindable
  protected TakeViewModel mViewModel;

  /**
   * previewView comes after the base arguments so the subclass can pass the view it found in the
   * inflated tree.
   */
  public FragmentTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
  }

  public abstract void setPage(@Nullable TakeFragment page);

  @Nullable
  public TakeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TakeViewModel viewModel);

  @Nullable
  public TakeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeBinding>inflateInternal(inflater, R.layout.fragment_take, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeBinding>inflateInternal(inflater, R.layout.fragment_take, null, false, component);
  }

  public static FragmentTakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTakeBinding)bind(component, view, R.layout.fragment_take);
  }
}
