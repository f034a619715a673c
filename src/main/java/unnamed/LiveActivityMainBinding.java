/*
 * Collects seven views of a live screen, including two RecyclerViews, a ViewPager, an empty-state
 * text and an ad frame, found by id under the root in one pass at construction.
 */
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
  public final FrameLayout adContainer;
  public final ImageView viewModeButton;
  public final ImageView backButton;
  public final TextView emptyView;
  public final RecyclerView roomList;
  public final RecyclerView slideList;
  public final ViewPager cardPager;

  /**
   * Lookups run after the base constructor and only under root; the fields are final, so a rebuilt
   * layout needs a new binding.
   */
  public LiveActivityMainBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adContainer = root.findViewById(R.id.adContainer);
    viewModeButton = root.findViewById(R.id.viewModeButton);
    backButton = root.findViewById(R.id.backButton);
    emptyView = root.findViewById(R.id.emptyView);
    roomList = root.findViewById(R.id.roomList);
    slideList = root.findViewById(R.id.slideList);
    cardPager = root.findViewById(R.id.cardPager);
  }
}
