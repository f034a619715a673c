/*
 * Binds one list-item layout to its single text view, found by id under the item's root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout item_log.
 */
public class ItemLogBinding extends ViewDataBinding {
  public final TextView tvDate;

  public ItemLogBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    tvDate = root.findViewById(R.id.tvDate);
  }
}
