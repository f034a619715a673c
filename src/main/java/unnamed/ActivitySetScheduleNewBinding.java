/*
 * Typed, final references to the ten activity_set__schedule_new views, resolved by id under root
 * when the binding is built; an id missing from the layout leaves its field null. Apart from
 * timeText in place of secondsText, the fields mirror ActivitySecondsNewBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_set__schedule_new.
 */
public class ActivitySetScheduleNewBinding extends ViewDataBinding {
  /**
   * Both adContainer (a FrameLayout that can hold an ad view) and adPlaceholder (an ImageView) are
   * exposed; the binding itself chooses between neither.
   */
  public final FrameLayout adContainer;
  public final ImageView adPlaceholder;
  public final ImageView backButton;
  public final LinearLayout contentLayout;
  public final TextView nameText;
  public final TextView numberText;
  public final ImageView profileImage;
  public final TextView saveButton;
  public final TextView setCallButton;
  public final TextView timeText;

  public ActivitySetScheduleNewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adContainer = root.findViewById(R.id.adContainer);
    adPlaceholder = root.findViewById(R.id.adPlaceholder);
    backButton = root.findViewById(R.id.backButton);
    contentLayout = root.findViewById(R.id.contentLayout);
    nameText = root.findViewById(R.id.nameText);
    numberText = root.findViewById(R.id.numberText);
    profileImage = root.findViewById(R.id.profileImage);
    saveButton = root.findViewById(R.id.saveButton);
    setCallButton = root.findViewById(R.id.setCallButton);
    timeText = root.findViewById(R.id.timeText);
  }
}
