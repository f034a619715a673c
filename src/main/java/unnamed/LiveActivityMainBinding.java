package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout live_activity_main.
 */
public class LiveActivityMainBinding extends ViewDataBinding {
  public final FrameLayout q;
  public final ImageView r;
  public final ImageView s;
  public final TextView u;
  public final RecyclerView v;
  public final RecyclerView w;
  public final ViewPager x;

  public LiveActivityMainBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    q = root.findViewById(R.id.adContainer);
    r = root.findViewById(R.id.viewModeButton);
    s = root.findViewById(R.id.backButton);
    u = root.findViewById(R.id.emptyView);
    v = root.findViewById(R.id.roomList);
    w = root.findViewById(R.id.slideList);
    x = root.findViewById(R.id.cardPager);
  }
}
