/*
 * Typed, final references to the six activity_main2_new views that ActivityMain2 drives: the two
 * inputs' text and the spinner's position and item are copied into the extras of the scheduler
 * screen it opens, and pictureButton starts the image picker. Each is found by id under root when
 * the binding is built.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_main2_new.
 */
public class ActivityMain2NewBinding extends ViewDataBinding {
  public final EditText nameInput;
  public final EditText numberInput;
  public final TextView pictureButton;
  public final TextView scheduleButton;
  public final TextView secondsButton;
  public final Spinner videoSpinner;

  public ActivityMain2NewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    nameInput = root.findViewById(R.id.nameInput);
    numberInput = root.findViewById(R.id.numberInput);
    pictureButton = root.findViewById(R.id.pictureButton);
    scheduleButton = root.findViewById(R.id.scheduleButton);
    secondsButton = root.findViewById(R.id.secondsButton);
    videoSpinner = root.findViewById(R.id.videoSpinner);
  }
}
