package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_main2_new.
 */
public class ActivityMain2NewBinding extends ViewDataBinding {
  public ActivityMain2NewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
