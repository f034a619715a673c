/*
 * Binds a chat room list item: an ad frame, a banner and a lock image, a CardView, and count and
 * name texts, each found by id below the item root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout chat_room_item.
 */
public class RoomItemBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ImageView bannerImage;
  public final CardView cardView;
  public final TextView countText;
  public final ImageView lockIcon;
  public final TextView nameText;

  /**
   * A field whose id the inflated item lacks stays null.
   */
  public RoomItemBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adContainer = root.findViewById(R.id.adContainer);
    bannerImage = root.findViewById(R.id.bannerImage);
    cardView = root.findViewById(R.id.cardView);
    countText = root.findViewById(R.id.countText);
    lockIcon = root.findViewById(R.id.lockIcon);
    nameText = root.findViewById(R.id.nameText);
  }
}
