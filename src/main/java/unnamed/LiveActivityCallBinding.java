/*
 * Exposes a call screen's views as fields: a Chronometer, a hang-up image, a frame layout and a
 * room text, each located by id beneath the root when constructed.
 */
package unnamed;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout live_activity_call.
 */
public class LiveActivityCallBinding extends ViewDataBinding {
  public final Chronometer callTimer;
  public final ImageView hangupButton;
  public final FrameLayout remoteRenderer;
  public final TextView roomText;

  /**
   * A missing id leaves its field null, and the final fields are never reassigned after this
   * constructor.
   */
  public LiveActivityCallBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    callTimer = root.findViewById(R.id.callTimer);
    hangupButton = root.findViewById(R.id.hangupButton);
    remoteRenderer = root.findViewById(R.id.remoteRenderer);
    roomText = root.findViewById(R.id.roomText);
  }
}
