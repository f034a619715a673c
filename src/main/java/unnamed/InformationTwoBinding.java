/*
 * Keeps the two views a screen layout exposes, a placeholder image and a frame layout, found by id
 * under the root once at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_information_two_new.
 */
public class InformationTwoBinding extends ViewDataBinding {
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * A field stays null when root holds no view with its id.
   */
  public InformationTwoBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
