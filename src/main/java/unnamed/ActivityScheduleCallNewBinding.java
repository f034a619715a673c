/*
 * Binds activity_schedule_call_new with no view fields; the constructor only forwards the
 * component and root to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_schedule_call_new.
 */
public class ActivityScheduleCallNewBinding extends ViewDataBinding {
  public ActivityScheduleCallNewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
