/*
 * Gives typed, final references to the activity_chat views, each found once by id beneath the
 * given root when the binding is built, so callers skip repeated lookups. If the inflated layout
 * lacks an id, that field is null, so the root passed in must come from this layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_chat.
 */
public class ActivityChatBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public final ImageView btnBack;
  public final ImageView btnEmoji;
  public final ImageView btnSend;
  public final EditText etMessage;
  public final RecyclerView rvMessages;
  public final TextView tvMemberCount;
  public final TextView tvRoomName;
  public final TextView tvStatus;

  /**
   * Java requires the super call first; the lookups after it are independent of each other, so
   * adding a view means one new field and one assignment here.
   */
  public ActivityChatBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    rootLayout = root.findViewById(R.id.rootLayout);
    btnBack = root.findViewById(R.id.btnBack);
    btnEmoji = root.findViewById(R.id.btnEmoji);
    btnSend = root.findViewById(R.id.btnSend);
    etMessage = root.findViewById(R.id.etMessage);
    rvMessages = root.findViewById(R.id.rvMessages);
    tvMemberCount = root.findViewById(R.id.tvMemberCount);
    tvRoomName = root.findViewById(R.id.tvRoomName);
    tvStatus = root.findViewById(R.id.tvStatus);
  }
}
