/*
 * Typed, final references to the thirteen views of activity_group_chating_res, each resolved once
 * by id under the given root in the constructor. Fields are declared and assigned in alphabetical
 * order, but that is only a convention: each lookup stands alone. Any id absent from the inflated
 * layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_group_chating_res.
 */
public class ActivityGroupChatingResBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ImageView backButton;
  public final ImageView choiceExisting;
  public final ImageView choiceNew;
  public final TextView currentNickname;
  public final EditText nicknameInput;
  /**
   * A LinearLayout, so changing its visibility applies to whatever it contains as one unit.
   */
  public final LinearLayout nicknameLayout;
  public final ImageView optionOne;
  public final ImageView optionThree;
  public final ImageView optionTwo;
  /**
   * A TextView, not a Button; it can still take a click listener, since every View accepts an
   * OnClickListener.
   */
  public final TextView pickerButton;
  public final ImageView profileImage;
  public final TextView saveButton;

  public ActivityGroupChatingResBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adContainer = root.findViewById(R.id.adContainer);
    backButton = root.findViewById(R.id.backButton);
    choiceExisting = root.findViewById(R.id.choiceExisting);
    choiceNew = root.findViewById(R.id.choiceNew);
    currentNickname = root.findViewById(R.id.currentNickname);
    nicknameInput = root.findViewById(R.id.nicknameInput);
    nicknameLayout = root.findViewById(R.id.nicknameLayout);
    optionOne = root.findViewById(R.id.optionOne);
    optionThree = root.findViewById(R.id.optionThree);
    optionTwo = root.findViewById(R.id.optionTwo);
    pickerButton = root.findViewById(R.id.pickerButton);
    profileImage = root.findViewById(R.id.profileImage);
    saveButton = root.findViewById(R.id.saveButton);
  }
}
