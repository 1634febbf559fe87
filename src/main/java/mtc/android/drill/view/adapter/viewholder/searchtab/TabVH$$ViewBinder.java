/*
 * Binds a TabVH to its row view: the content, translation and audio views are looked up as
 * required views and assigned to the holder's fields. A click on the audio view calls playSound
 * with that view cast to ImageView. The returned unbinder keeps the audio view so unbinding can
 * remove the click listener and null the fields, and it refuses a second unbind.
 */
package mtc.android.drill.view.adapter.viewholder.searchtab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class TabVH$$ViewBinder<T extends TabVH> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.content, "field 'contentTitle'");
    view = finder.findRequiredView(source, R.id.translation, "field 'translationTitle'");
    target.translationTitle = finder.castView(view, R.id.translation, "field 'translationTitle'");
    view = finder.findRequiredView(source, R.id.audio, "field 'audioBtn' and method 'playSound'");
    target.audioBtn = finder.castView(view, R.id.audio, "field 'audioBtn'");
    unbinder.audioView = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps does not start and
    // stop audio at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playSound(finder.<ImageView>castParam(p0, "doClick", 0, "playSound", 0));
      }
    });
    return unbinder;
  }

  /**
   * Protected so subclass binders can return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TabVH> implements Unbinder {
    private T target;

    View audioView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentTitle = null;
      target.translationTitle = null;
      audioView.setOnClickListener(null);
      target.audioBtn = null;
    }
  }
}
