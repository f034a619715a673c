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
  public final ImageView q;
  public final ImageView r;
  public final CardView s;
  public final TextView u;
  public final TextView v;
  public final TextView w;

  public RoomAdapterBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    q = root.findViewById(R.id.bannerImage);
    r = root.findViewById(R.id.iconImage);
    s = root.findViewById(R.id.roomCard);
    u = root.findViewById(R.id.countText);
    v = root.findViewById(R.id.infoText);
    w = root.findViewById(R.id.nameText);
  }
}
