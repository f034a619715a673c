package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout room_adapter_pager.
 */
public class RoomAdapterPagerBinding extends ViewDataBinding {
  public final ImageView q;
  public final ImageView r;
  public final LinearLayout s;
  public final TextView t;
  public final FrameLayout u;
  public final CardView v;
  public final TextView w;
  public final TextView x;
  public final TextView y;

  public RoomAdapterPagerBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    q = root.findViewById(R.id.bannerImage);
    r = root.findViewById(R.id.iconImage);
    s = root.findViewById(R.id.roomLayout);
    t = root.findViewById(R.id.joinButton);
    u = root.findViewById(R.id.adLayout);
    v = root.findViewById(R.id.roomCard);
    w = root.findViewById(R.id.countText);
    x = root.findViewById(R.id.infoText);
    y = root.findViewById(R.id.nameText);
  }
}
