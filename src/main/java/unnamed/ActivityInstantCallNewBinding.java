/*
 * Binds activity_instant_call_new with no view fields; the constructor only forwards the component
 * and root to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_instant_call_new.
 */
public class ActivityInstantCallNewBinding extends ViewDataBinding {
  public ActivityInstantCallNewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
