/*
 * Typed, final references to the twenty-one views of activity_makecall_new, each found once by id
 * beneath the given root in the constructor and null if the layout lacks that id. The LinearLayout
 * fields named idle, searching, match, connect and callEnd are separate containers; this class
 * only exposes them, and which one shows is set by whatever code uses the binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_makecall_new.
 */
public class ActivityMakecallNewBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final FrameLayout callEndAdContainer;
  public final ImageView callEndCloseButton;
  public final LinearLayout callEndLayout;
  public final TextView callTimeText;
  public final LinearLayout connectButton;
  public final ImageView connectIcon;
  public final LinearLayout connectLayout;
  public final TextView connectText;
  public final LinearLayout idleLayout;
  public final ImageView matchImage;
  public final LinearLayout matchLayout;
  public final ImageView matchPlaceholder;
  /**
   * A FrameLayout, so an ad view such as TemplateView can be added into it as a child at runtime;
   * nativeAdPlaceholder, an ImageView, cannot hold children.
   */
  public final FrameLayout nativeAdContainer;
  public final ImageView nativeAdPlaceholder;
  public final TextView onlineCountText;
  public final ImageView rejectButton;
  public final TextView rejectText;
  /**
   * Typed as RippleView from this package; the generic findViewById return adapts to it, so
   * RippleView must be a View subclass and the view at this id must be of that class, or the
   * assignment throws ClassCastException.
   */
  public final RippleView rippleView;
  public final LinearLayout searchingLayout;
  public final TextView statusText;

  public ActivityMakecallNewBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    callEndAdContainer = root.findViewById(R.id.callEndAdContainer);
    callEndCloseButton = root.findViewById(R.id.callEndCloseButton);
    callEndLayout = root.findViewById(R.id.callEndLayout);
    callTimeText = root.findViewById(R.id.callTimeText);
    connectButton = root.findViewById(R.id.connectButton);
    connectIcon = root.findViewById(R.id.connectIcon);
    connectLayout = root.findViewById(R.id.connectLayout);
    connectText = root.findViewById(R.id.connectText);
    idleLayout = root.findViewById(R.id.idleLayout);
    matchImage = root.findViewById(R.id.matchImage);
    matchLayout = root.findViewById(R.id.matchLayout);
    matchPlaceholder = root.findViewById(R.id.matchPlaceholder);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    nativeAdPlaceholder = root.findViewById(R.id.nativeAdPlaceholder);
    onlineCountText = root.findViewById(R.id.onlineCountText);
    rejectButton = root.findViewById(R.id.rejectButton);
    rejectText = root.findViewById(R.id.rejectText);
    rippleView = root.findViewById(R.id.rippleView);
    searchingLayout = root.findViewById(R.id.searchingLayout);
    statusText = root.findViewById(R.id.statusText);
  }
}
