/*
 * Caches five views of an inflated screen layout as public final fields, each found by id beneath
 * the root view when the binding is built.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_information_one_new.
 */
public class InformationOneBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final TextView roomButton;
  public final FrameLayout templateView;

  /**
   * The base class gets the component and root first; the lookups then search only that root's
   * tree, so an id missing from it yields a null field.
   */
  public InformationOneBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    roomButton = root.findViewById(R.id.roomButton);
    templateView = root.findViewById(R.id.templateView);
  }
}
