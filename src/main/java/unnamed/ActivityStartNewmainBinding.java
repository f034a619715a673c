/*
 * Typed, final references to the sixteen activity_start_newmain views, each found by id under the
 * given root in the constructor and null if that id is absent. Seven banner ImageViews (One to
 * Seven) and three native FrameLayouts are separate fields, so an eighth banner would need a new
 * field, a new lookup and a new id in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_start_newmain.
 */
public class ActivityStartNewmainBinding extends ViewDataBinding {
  public final FrameLayout bannerContainer;
  /**
   * done is a TextView; any click handling is attached by the screen, not here.
   */
  public final TextView done;
  public final ImageView imgBannerFive;
  public final ImageView imgBannerFour;
  public final ImageView imgBannerOne;
  public final ImageView imgBannerSeven;
  public final ImageView imgBannerSix;
  public final ImageView imgBannerThree;
  public final ImageView imgBannerTwo;
  public final ImageView imgGift;
  public final ImageView imgRate1;
  public final ImageView imgStart;
  /**
   * The three native containers are FrameLayouts, so ad views can be added into each at runtime;
   * bannerContainer is one as well.
   */
  public final FrameLayout nativeContainerOne;
  public final FrameLayout nativeContainerThree;
  public final FrameLayout nativeContainerTwo;
  public final TextView txtVideoCallAdvice;

  public ActivityStartNewmainBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bannerContainer = root.findViewById(R.id.bannerContainer);
    done = root.findViewById(R.id.done);
    imgBannerFive = root.findViewById(R.id.imgBannerFive);
    imgBannerFour = root.findViewById(R.id.imgBannerFour);
    imgBannerOne = root.findViewById(R.id.imgBannerOne);
    imgBannerSeven = root.findViewById(R.id.imgBannerSeven);
    imgBannerSix = root.findViewById(R.id.imgBannerSix);
    imgBannerThree = root.findViewById(R.id.imgBannerThree);
    imgBannerTwo = root.findViewById(R.id.imgBannerTwo);
    imgGift = root.findViewById(R.id.imgGift);
    imgRate1 = root.findViewById(R.id.imgRate1);
    imgStart = root.findViewById(R.id.imgStart);
    nativeContainerOne = root.findViewById(R.id.nativeContainerOne);
    nativeContainerThree = root.findViewById(R.id.nativeContainerThree);
    nativeContainerTwo = root.findViewById(R.id.nativeContainerTwo);
    txtVideoCallAdvice = root.findViewById(R.id.txtVideoCallAdvice);
  }
}
