/*
 * Checks that the generated data-binding classes wire up their layouts. For every binding, each
 * public view field must be non-null and sit under the binding's root. One test covers the
 * BindingUtils entry points: setting the activity content, binding into the activity, and
 * inflating into a parent with or without attaching. Another inflates every layout id in the
 * mapper's index. The last checks how the mapper handles a root view's tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingUtilsTest {

  /** Every public view field of the binding is a view under its root. */
  private static void assertBound(ViewDataBinding binding) throws Exception {
    // getFields returns only public fields, inherited ones included. Every one of them must be a
    // View.
    for (Field field : binding.getClass().getFields()) {
      View view = (View) field.get(binding);
      assertNotNull(field.getName(), view);
      // A view outside the root climbs to a null parent, and the next getParent call then throws a
      // NullPointerException instead of an assertion failure.
      while (view != binding.getRoot()) {
        view = (View) view.getParent();
      }
    }
  }

  @Test
  public void eachFormGivesTheScreensBindingWithItsViews() throws Exception {
    BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    ActivityOptionNewBinding option = BindingUtils.setContentView(activity, R.layout.activity_option_new);
    assertBound(option);
    // setContentView must place the binding root as the first child of the activity's content
    // frame.
    assertSame(option.getRoot(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

    ExitActivityBinding exit = BindingUtils.setContentBinding(activity, R.layout.skip_activity_animation1);
    assertBound(exit);
    // findViewById returning the bound view shows setContentBinding attached the layout to the
    // activity.
    assertSame(exit.previewList, activity.findViewById(R.id.previewList));

    AdviceBinding advice = BindingUtils.inflate(activity, R.layout.activity_advice_new);
    assertBound(advice);
    assertSame(advice.imgBannerSix, activity.findViewById(R.id.imgBannerSix));

    FrameLayout parent = new FrameLayout(activity);
    RoomAdapterPagerBinding card = BindingUtils.inflate(LayoutInflater.from(activity),
        R.layout.room_adapter_pager, parent, false);
    assertBound(card);
    // With attachToParent false, the card is inflated against the parent's layout params but left
    // out of the parent.
    assertEquals(0, parent.getChildCount());
    assertTrue(BindingUtils.inflate(LayoutInflater.from(activity), R.layout.skip_item_file, parent,
        true) instanceof SkipItemFileBinding);
    // With true, the inflated root is added to the parent, leaving exactly one child.
    assertEquals(1, parent.getChildCount());
  }

  @Test
  public void everyMappedLayoutInflatesToItsBinding() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    for (int i = 0; i < ActivityDataBinderMapper.layoutIdToIndex.size(); i++) {
      // layoutIdToIndex is a sparse map; keyAt gives the layout id, and the index value is not
      // used here.
      int layout = ActivityDataBinderMapper.layoutIdToIndex.keyAt(i);
      ViewDataBinding binding = BindingUtils.inflate(inflater, layout, null, false);
      assertNotNull(binding);
      assertBound(binding);
    }
  }

  @Test
  public void mapperChecksTheRootTag() {
    ActivityDataBinderMapper mapper = new ActivityDataBinderMapper();
    View root = new View(RuntimeEnvironment.getApplication());
    // A root with no tag makes getDataBinder throw.
    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.rating_dialog));
    root.setTag("layout/skip_dialog_0");
    // A tag for a different layout is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class,
        () -> mapper.getDataBinder(null, root, R.layout.rating_dialog));
    // activity_camera gives null even with the mismatched tag, so the mapper returns no binding
    // for that layout id.
    assertNull(mapper.getDataBinder(null, root, R.layout.activity_camera));
  }
}
