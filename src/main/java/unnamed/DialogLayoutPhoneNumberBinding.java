/*
 * Binds a layout without keeping any of its views; only the root is passed on to the base class.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_layout_phone_number.
 */
public class DialogLayoutPhoneNumberBinding extends ViewDataBinding {
  public DialogLayoutPhoneNumberBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
