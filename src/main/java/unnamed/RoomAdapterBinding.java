/*
 * Binds a room card with two images, the CardView and three texts (count, info, name), all looked
 * up once by id under the card's root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout room_adapter.
 */
public class RoomAdapterBinding extends ViewDataBinding {
  public final ImageView bannerImage;
  public final ImageView iconImage;
  public final CardView roomCard;
  public final TextView countText;
  public final TextView infoText;
  public final TextView nameText;

  /**
   * Ids such as bannerImage and roomCard recur in other room layouts; resolving them under root
   * keeps this binding tied to its own card.
   */
  public RoomAdapterBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bannerImage = root.findViewById(R.id.bannerImage);
    iconImage = root.findViewById(R.id.iconImage);
    roomCard = root.findViewById(R.id.roomCard);
    countText = root.findViewById(R.id.countText);
    infoText = root.findViewById(R.id.infoText);
    nameText = root.findViewById(R.id.nameText);
  }
}
