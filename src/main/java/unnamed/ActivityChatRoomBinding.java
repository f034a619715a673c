/*
 * Typed, final references to four activity_chat_room_real views, resolved by id under the given
 * root when the binding is built; a field is null wherever that id is missing from the inflated
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_chat_room_real.
 */
public class ActivityChatRoomBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ImageView backButton;
  public final TextView emptyView;
  public final RecyclerView roomList;

  /**
   * Each lookup searches root and its descendants, so root must be the inflated
   * activity_chat_room_real view.
   */
  public ActivityChatRoomBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adContainer = root.findViewById(R.id.adContainer);
    backButton = root.findViewById(R.id.backButton);
    emptyView = root.findViewById(R.id.emptyView);
    roomList = root.findViewById(R.id.roomList);
  }
}
