/*
 * Binds a room grid cell: a banner image, a CardView, and count and room-name texts, each found by
 * id beneath the cell root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout room_adapter1.
 */
public class RoomAdapter1Binding extends ViewDataBinding {
  public final ImageView imgBanner;
  public final CardView roomCard;
  public final TextView txtCount;
  public final TextView txtRoomName;

  /**
   * Lookups are scoped to root, so each inflated cell's binding holds that cell's own views.
   */
  public RoomAdapter1Binding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    imgBanner = root.findViewById(R.id.imgBanner);
    roomCard = root.findViewById(R.id.roomCard);
    txtCount = root.findViewById(R.id.txtCount);
    txtRoomName = root.findViewById(R.id.txtRoomName);
  }
}
