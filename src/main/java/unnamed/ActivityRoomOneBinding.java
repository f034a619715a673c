/*
 * Typed, final references to four activity_room_one views, found by id under root once in the
 * constructor; an id missing from the layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_room_one.
 */
public class ActivityRoomOneBinding extends ViewDataBinding {
  public final ImageView imgBack;
  /**
   * A ProgressBar; the binding only looks it up and sets no visibility, so any loading state is
   * left to the screen using it.
   */
  public final ProgressBar loadingView;
  public final FrameLayout nativeAdContainer;
  public final RecyclerView roomsRecycler;

  public ActivityRoomOneBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    imgBack = root.findViewById(R.id.imgBack);
    loadingView = root.findViewById(R.id.loadingView);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    roomsRecycler = root.findViewById(R.id.roomsRecycler);
  }
}
