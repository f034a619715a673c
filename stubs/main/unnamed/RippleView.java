// Stand-in for the ripple-animation view library (not served) that the call screen shows while it
// waits: a view whose ripple is a repeating grow-and-fade of itself.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {
  public RippleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void startRippleAnimation() {
    AnimationSet ripple = new AnimationSet(true);
    ripple.addAnimation(new ScaleAnimation(1f, 2f, 1f, 2f,
        Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f));
    ripple.addAnimation(new AlphaAnimation(1f, 0f));
    for (int i = 0; i < 2; i++) {
      ripple.getAnimations().get(i).setRepeatCount(Animation.INFINITE);
    }
    ripple.setDuration(1500);
    startAnimation(ripple);
  }
}
