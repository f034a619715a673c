/*
 * Keeps the views of one inflated screen in public final fields, each found once by id under the
 * given root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_chatroom_new.
 */
public class ChatroomBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final TextView enterRoomButton;
  public final TextView joinRoomButton;
  public final FrameLayout nativeAdContainer;
  public final TextView openRoomButton;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * The three room views are typed TextView and the rest ImageView or FrameLayout, so a view of
   * another type at one of those ids throws ClassCastException. An id absent below root leaves its
   * field null.
   */
  public ChatroomBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    enterRoomButton = root.findViewById(R.id.enterRoomButton);
    joinRoomButton = root.findViewById(R.id.joinRoomButton);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    openRoomButton = root.findViewById(R.id.openRoomButton);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
