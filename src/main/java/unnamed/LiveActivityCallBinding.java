package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout live_activity_call.
 */
public class LiveActivityCallBinding extends ViewDataBinding {
  public LiveActivityCallBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
