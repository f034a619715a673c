/*
 * Binds the activity_add_person_new layout but exposes no view fields; building it only passes the
 * component and root up to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_add_person_new.
 */
public class ActivityAddPersonNewBinding extends ViewDataBinding {
  public ActivityAddPersonNewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
