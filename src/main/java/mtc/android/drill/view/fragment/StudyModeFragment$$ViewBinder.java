/*
 * Connects a StudyModeFragment to its inflated layout through ButterKnife. bind looks up the pager
 * and page counter views, attaches debounced click handlers that call displayOptions and
 * shuffleCards, reads the pager margin dimension, and returns an InnerUnbinder. The unbinder keeps
 * both clicked views so it can detach their listeners later, and it nulls the fragment's view
 * fields. bind must run before unbind, and unbind may run only once.
 */
package mtc.android.drill.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class StudyModeFragment$$ViewBinder<T extends StudyModeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, so every id used here must exist
    // in the layout. The quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.index, "field 'pageCounter'");
    target.pageCounter = finder.<TextView>castView(view, R.id.index, "field 'pageCounter'");
    view = finder.findRequiredView(source, R.id.option, "method 'displayOptions'");
    // Stored only so unbind can clear this listener, because the fragment holds no field for the
    // button.
    unbinder.optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.displayOptions();
      }
    });
    view = finder.findRequiredView(source, R.id.shuffle, "method 'shuffleCards'");
    unbinder.shuffleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shuffleCards();
      }
    });
    // Resolved to whole pixels from the source's context. margin is a plain int, so unbind leaves
    // it as it is.
    target.margin = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.pager_margin);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StudyModeFragment> implements Unbinder {
    private T target;

    View optionView;

    View shuffleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.pageCounter = null;

      optionView.setOnClickListener(null);
      shuffleView.setOnClickListener(null);
    }
  }
}
