// Stand-in for the data binding library's own mapper (androidx.databinding.library.baseAdapters
// .DataBinderMapperImpl, not served), the app mapper's one dependency: it owns no layouts.
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DependencyBindingMapper extends BindingMapper {
  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
}
