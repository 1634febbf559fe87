/*
 * Connects CardVH's three views and two click handlers from the item layout, and returns an
 * Unbinder that undoes this. bind looks up each required view by id, stores it in the holder's
 * field, and for the translation and audio views keeps the view in the unbinder so the listener
 * can be removed later. Clicks reach onToggleRomanization and playSound through
 * DebouncingOnClickListener.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class CardVH$$ViewBinder<T extends CardVH> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.content, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.content, "field 'contentTitle'");
    view = finder.findRequiredView(source, R.id.translation, "field 'translationTitle' and method 'onToggleRomanization'");
    target.translationTitle = finder.castView(view, R.id.translation, "field 'translationTitle'");
    unbinder.translationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToggleRomanization();
      }
    });
    view = finder.findRequiredView(source, R.id.audio, "field 'audioBtn' and method 'playSound'");
    target.audioBtn = finder.castView(view, R.id.audio, "field 'audioBtn'");
    unbinder.audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to ImageView, so playSound receives the audio button
        // itself.
        target.playSound(finder.<ImageView>castParam(p0, "doClick", 0, "playSound", 0));
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardVH> implements Unbinder {
    private T target;

    View translationView;

    View audioView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: the target is nulled afterwards, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentTitle = null;
      // Removing the listeners stops the views from keeping the holder reachable through the click
      // callbacks.
      translationView.setOnClickListener(null);
      target.translationTitle = null;
      audioView.setOnClickListener(null);
      target.audioBtn = null;
    }
  }
}
