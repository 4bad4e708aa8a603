/*
 * Declares the abstract base for the home layout binding. It holds the native ad view and the page
 * and view-model fields, and leaves setPage and setViewModel to a concrete subclass that decides
 * how each setter marks the binding for rebinding. The getters return whatever the subclass last
 * stored. inflate delegates to DataBindingUtil, which creates the binding class set up for this
 * layout and returns it as this type.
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

import com.anythink.nativead.api.ATNativeAdView;
import com.bradelio.distance.R;
import com.bradelio.distance.module.home.HomeFragment;
import com.bradelio.distance.module.home.HomeViewModel;

/**
 * Binding for R.layout.fragment_home. The native ad container (main_container) is exposed as nativeAdView.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView nativeAdView;

  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeViewModel mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }

  public abstract void setPage(@Nullable HomeFragment page);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }
}
