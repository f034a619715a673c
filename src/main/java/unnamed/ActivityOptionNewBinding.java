/*
 * Typed, final references to the activity_option_new views, found by id under the given root once
 * in the constructor; any id missing from the layout leaves its field null. Four option groups
 * (chat, fakeCall, main, room) repeat one shape: an ImageView background, a FrameLayout button, a
 * plain View overlay and a TextView label, so reshaping one option means touching its four fields
 * and four lookups.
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
 * Binding for layout activity_option_new.
 */
public class ActivityOptionNewBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final FrameLayout bannerAdContainer;
  public final ImageView chatOptionBackground;
  public final FrameLayout chatOptionButton;
  /**
   * Declared as plain View, so only View methods such as setAlpha, setBackground or setVisibility
   * are reachable without a cast; the same holds for the other three overlays.
   */
  public final View chatOptionOverlay;
  public final TextView chatOptionText;
  public final ImageView fakeCallOptionBackground;
  public final FrameLayout fakeCallOptionButton;
  public final View fakeCallOptionOverlay;
  public final TextView fakeCallOptionText;
  public final ImageView mainOptionBackground;
  public final FrameLayout mainOptionButton;
  public final View mainOptionOverlay;
  public final TextView mainOptionText;
  /**
   * bannerAdContainer and this field are FrameLayouts, so ad views can be added into them at
   * runtime.
   */
  public final FrameLayout nativeAdContainer;
  public final LinearLayout optionsContainer;
  public final ImageView roomOptionBackground;
  public final FrameLayout roomOptionButton;
  public final View roomOptionOverlay;
  public final TextView roomOptionText;

  /**
   * The super call must come first; after it each assignment is independent, and since the fields
   * are final every one must be assigned exactly once here or the class does not compile.
   */
  public ActivityOptionNewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    bannerAdContainer = root.findViewById(R.id.bannerAdContainer);
    chatOptionBackground = root.findViewById(R.id.chatOptionBackground);
    chatOptionButton = root.findViewById(R.id.chatOptionButton);
    chatOptionOverlay = root.findViewById(R.id.chatOptionOverlay);
    chatOptionText = root.findViewById(R.id.chatOptionText);
    fakeCallOptionBackground = root.findViewById(R.id.fakeCallOptionBackground);
    fakeCallOptionButton = root.findViewById(R.id.fakeCallOptionButton);
    fakeCallOptionOverlay = root.findViewById(R.id.fakeCallOptionOverlay);
    fakeCallOptionText = root.findViewById(R.id.fakeCallOptionText);
    mainOptionBackground = root.findViewById(R.id.mainOptionBackground);
    mainOptionButton = root.findViewById(R.id.mainOptionButton);
    mainOptionOverlay = root.findViewById(R.id.mainOptionOverlay);
    mainOptionText = root.findViewById(R.id.mainOptionText);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    optionsContainer = root.findViewById(R.id.optionsContainer);
    roomOptionBackground = root.findViewById(R.id.roomOptionBackground);
    roomOptionButton = root.findViewById(R.id.roomOptionButton);
    roomOptionOverlay = root.findViewById(R.id.roomOptionOverlay);
    roomOptionText = root.findViewById(R.id.roomOptionText);
  }
}
