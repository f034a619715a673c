/*
 * Binds a layout whose views need no fields; the constructor only hands the component and root to
 * the base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout new_native_ads_layout_static.
 */
public class NewNativeAdsLayoutStaticBinding extends ViewDataBinding {
  public NewNativeAdsLayoutStaticBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
