/*
 * Exposes the decibelPointer ImageView of the fragment_decibel_meter layout as a final field,
 * along with two bindable variables: the page fragment and the view model. A concrete subclass
 * passes the view reference to the constructor and implements setPage and setViewModel. The
 * getters return the last value set, or null before any call. An instance comes from inflate,
 * which inflates fragment_decibel_meter, or from bind on a view already inflated from that layout.
 */
package com.bradelio.distance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradelio.distance.R;
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment;
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterViewModel;

public abstract class FragmentDecibelMeterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decibelPointer;

  @Bindable
  protected DecibelMeterFragment mPage;

  @Bindable
  protected DecibelMeterViewModel mViewModel;

  /**
   * Only stores the view reference after the base class is set up with the binding component, root
   * and local field count.
   */
  public FragmentDecibelMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decibelPointer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decibelPointer = decibelPointer;
  }

  public abstract void setPage(@Nullable DecibelMeterFragment page);

  @Nullable
  public DecibelMeterFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable DecibelMeterViewModel viewModel);

  @Nullable
  public DecibelMeterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload; with attachToRoot
   * true the inflated root is added to root.
   */
  @NonNull
  public static FragmentDecibelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecibelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDecibelMeterBinding>inflateInternal(inflater, R.layout.fragment_decibel_meter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentDecibelMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecibelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDecibelMeterBinding>inflateInternal(inflater, R.layout.fragment_decibel_meter, null, false, component);
  }

  /**
   * The view must come from fragment_decibel_meter, since that layout id is passed on and the
   * result is cast to this type.
   */
  public static FragmentDecibelMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDecibelMeterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDecibelMeterBinding)bind(component, view, R.layout.fragment_decibel_meter);
  }
}
