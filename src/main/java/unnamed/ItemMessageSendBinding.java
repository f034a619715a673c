/*
 * Binds an item layout with the same four ids as ItemMessageBinding: a profile image plus message,
 * time and user-name texts, found under the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout item_message_send.
 */
public class ItemMessageSendBinding extends ViewDataBinding {
  public final ImageView ivProfile;
  public final TextView tvMessage;
  public final TextView tvTime;
  public final TextView tvUserName;

  /**
   * Ids are resolved under this item's root only, so the same ids in the other message layout do
   * not clash.
   */
  public ItemMessageSendBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    ivProfile = root.findViewById(R.id.ivProfile);
    tvMessage = root.findViewById(R.id.tvMessage);
    tvTime = root.findViewById(R.id.tvTime);
    tvUserName = root.findViewById(R.id.tvUserName);
  }
}
