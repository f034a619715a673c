/*
 * Holds the views of one inflated screen. Each view is found once by its id under the given root
 * and kept in a public final field for screen code to read.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_details_new.
 */
public class DetailsBinding extends ViewDataBinding {
  public final ImageView blinkView;
  public final ImageView imgBannerEight;
  public final ImageView imgBannerFour;
  public final ImageView imgBannerTwo;
  public final ImageView imgbackkk;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * Each lookup searches only below root. A missing id leaves its field null, and a view of
   * another type at an id throws ClassCastException on assignment.
   */
  public DetailsBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    blinkView = root.findViewById(R.id.blinkView);
    imgBannerEight = root.findViewById(R.id.imgBannerEight);
    imgBannerFour = root.findViewById(R.id.imgBannerFour);
    imgBannerTwo = root.findViewById(R.id.imgBannerTwo);
    imgbackkk = root.findViewById(R.id.imgbackkk);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
