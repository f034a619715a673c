/*
 * Holds ten views of a home layout as final fields: two call images, four banner images, a back
 * image, an ad frame, a placeholder and a template frame, all found by id under the root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_main_new.
 */
public class MainBinding extends ViewDataBinding {
  public final ImageView call;
  public final ImageView call1;
  public final ImageView imgBannerFour;
  public final ImageView imgBannerOne;
  public final ImageView imgBannerThree;
  public final ImageView imgBannerTwo;
  public final ImageView imgbackk;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * Each lookup searches only root's tree; call and call1 are separate ids, and any id absent from
   * the layout leaves its field null.
   */
  public MainBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    call = root.findViewById(R.id.call);
    call1 = root.findViewById(R.id.call1);
    imgBannerFour = root.findViewById(R.id.imgBannerFour);
    imgBannerOne = root.findViewById(R.id.imgBannerOne);
    imgBannerThree = root.findViewById(R.id.imgBannerThree);
    imgBannerTwo = root.findViewById(R.id.imgBannerTwo);
    imgbackk = root.findViewById(R.id.imgbackk);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
