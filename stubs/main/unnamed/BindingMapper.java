// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served): maps an
// inflated layout to its binding and names the mappers of the libraries it depends on.
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Lacks DataBinderMapper's getLayoutId and convertBrIdToString.
 */
public abstract class BindingMapper {
  public abstract ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId);

  public List<BindingMapper> getDataBinderMappers() {
    return Collections.emptyList();
  }
}
