/*
 * Keeps five views of one inflated screen in public final fields, each found once by id under the
 * given root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_details_one_new.
 */
public class DetailsOneBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ImageView imgBannerEight;
  public final ImageView imgBannerFour;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * This binding looks up no nativeAdContainer. An id missing below root leaves its field null,
   * and a mismatched view type throws ClassCastException.
   */
  public DetailsOneBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    imgBannerEight = root.findViewById(R.id.imgBannerEight);
    imgBannerFour = root.findViewById(R.id.imgBannerFour);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
