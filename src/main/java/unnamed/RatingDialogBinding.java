/*
 * Binds a rating dialog's cancel text, RatingBar and submit text, found by id under the dialog
 * root at construction.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout rating_dialog.
 */
public class RatingDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;
  public final RatingBar ratingBar;
  public final TextView submitButton;

  /**
   * The fields are final and set once here; a missing id gives null.
   */
  public RatingDialogBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    cancelButton = root.findViewById(R.id.cancelButton);
    ratingBar = root.findViewById(R.id.ratingBar);
    submitButton = root.findViewById(R.id.submitButton);
  }
}
