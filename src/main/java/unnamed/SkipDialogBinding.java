/*
 * Binds a dialog with an ad frame, an ad placeholder image and three texts for cancel, exit and
 * rate, found by id beneath the dialog root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout skip_dialog.
 */
public class SkipDialogBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ImageView adPlaceholder;
  public final TextView cancelButton;
  public final TextView exitButton;
  public final TextView rateButton;

  /**
   * Set once after the base constructor; a missing id yields null.
   */
  public SkipDialogBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adContainer = root.findViewById(R.id.adContainer);
    adPlaceholder = root.findViewById(R.id.adPlaceholder);
    cancelButton = root.findViewById(R.id.cancelButton);
    exitButton = root.findViewById(R.id.exitButton);
    rateButton = root.findViewById(R.id.rateButton);
  }
}
