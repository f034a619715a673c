/*
 * Binds one list item: an icon image, an item LinearLayout and a name text, each found by id under
 * the item root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout skip_item_file.
 */
public class SkipItemFileBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public final LinearLayout itemLayout;
  public final TextView nameText;

  /**
   * Lookups are scoped to root, so each item binding holds its own views.
   */
  public SkipItemFileBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    iconImage = root.findViewById(R.id.iconImage);
    itemLayout = root.findViewById(R.id.itemLayout);
    nameText = root.findViewById(R.id.nameText);
  }
}
