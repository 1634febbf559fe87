/*
 * Wires a SearchTabFragment to its inflated layout. bind looks up the tab strip and the pager by
 * id and casts them into the fragment's fields. It also reads three search-bar paddings from the
 * source's resources. The unbinder it returns later nulls only the two view fields and leaves the
 * padding ints as they are.
 */
package mtc.android.drill.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class SearchTabFragment$$ViewBinder<T extends SearchTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field in the error raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize rounds each dimension to whole pixels, so these fields hold device
    // pixel counts, not dp.
    target.searchbarPaddingRightInitValue = res.getDimensionPixelSize(R.dimen.search_bar_padding_right_init_value);
    target.searchbarPaddingRightNewValue = res.getDimensionPixelSize(R.dimen.search_bar_padding_right_new_value);
    target.searchbarPaddingLeft = res.getDimensionPixelSize(R.dimen.search_bar_padding_left);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
