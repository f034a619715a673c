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
  public final ImageView q;
  public final ImageView r;
  public final TextView s;
  public final FrameLayout t;
  public final LinearLayout u;
  public final TextView v;
  public final TextView w;
  public final TextView x;

  public RoomItemSlideBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    q = root.findViewById(R.id.bannerImage);
    r = root.findViewById(R.id.iconImage);
    s = root.findViewById(R.id.joinButton);
    t = root.findViewById(R.id.adLayout);
    u = root.findViewById(R.id.roomLayout);
    v = root.findViewById(R.id.countText);
    w = root.findViewById(R.id.infoText);
    x = root.findViewById(R.id.nameText);
  }
}
