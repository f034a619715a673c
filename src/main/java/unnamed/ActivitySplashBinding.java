/*
 * Binds activity_splash without view fields; constructing it only hands component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_splash.
 */
public class ActivitySplashBinding extends ViewDataBinding {
  public ActivitySplashBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
