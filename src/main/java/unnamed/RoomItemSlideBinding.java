/*
 * Binds one card of a swipeable room deck: banner and icon images, a join text, an ad frame, a
 * room LinearLayout and count, info and name texts, looked up by id under the card root.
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
 * Binding for layout room_item_slide.
 */
public class RoomItemSlideBinding extends ViewDataBinding {
  public final ImageView bannerImage;
  public final ImageView iconImage;
  public final TextView joinButton;
  public final FrameLayout adLayout;
  public final LinearLayout roomLayout;
  public final TextView countText;
  public final TextView infoText;
  public final TextView nameText;

  /**
   * Each lookup runs once here after the base constructor; the final fields cannot be re-pointed
   * later.
   */
  public RoomItemSlideBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bannerImage = root.findViewById(R.id.bannerImage);
    iconImage = root.findViewById(R.id.iconImage);
    joinButton = root.findViewById(R.id.joinButton);
    adLayout = root.findViewById(R.id.adLayout);
    roomLayout = root.findViewById(R.id.roomLayout);
    countText = root.findViewById(R.id.countText);
    infoText = root.findViewById(R.id.infoText);
    nameText = root.findViewById(R.id.nameText);
  }
}
