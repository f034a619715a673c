/*
 * Typed, final references to three activity_thankyou views, found by id under root once in the
 * constructor; a missing id leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_thankyou.
 */
public class ActivityThankyouBinding extends ViewDataBinding {
  /**
   * An ImageView despite the name; nativeTemplate is the FrameLayout that can hold an ad view.
   */
  public final ImageView adLayout;
  public final TextView closeButton;
  public final FrameLayout nativeTemplate;

  public ActivityThankyouBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adLayout = root.findViewById(R.id.adLayout);
    closeButton = root.findViewById(R.id.closeButton);
    nativeTemplate = root.findViewById(R.id.nativeTemplate);
  }
}
