/*
 * Binds activity_test with no view fields; the constructor only hands component and root to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_test.
 */
public class ActivityTestBinding extends ViewDataBinding {
  public ActivityTestBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
