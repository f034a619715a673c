/*
 * Holds the views of one inflated screen. Each view is looked up once by its id under the given
 * root and kept in a public final field, so screen code can read it without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_advice_new.
 */
public class AdviceBinding extends ViewDataBinding {
  public final ImageView blinkView;
  public final ImageView imgBannerEight;
  public final ImageView imgBannerFive;
  public final ImageView imgBannerSix;
  public final ImageView imgbackkk;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * Each lookup searches only below root. An id that is not there leaves its field null, and a
   * view of another type at that id throws ClassCastException on assignment.
   */
  public AdviceBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    blinkView = root.findViewById(R.id.blinkView);
    imgBannerEight = root.findViewById(R.id.imgBannerEight);
    imgBannerFive = root.findViewById(R.id.imgBannerFive);
    imgBannerSix = root.findViewById(R.id.imgBannerSix);
    imgbackkk = root.findViewById(R.id.imgbackkk);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
