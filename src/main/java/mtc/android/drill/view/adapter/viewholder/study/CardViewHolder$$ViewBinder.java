/*
 * Connects a CardViewHolder's fields to views found by id in the item layout and wires the audio
 * view's click to playAudioSound. It returns an unbinder that later clears those fields and the
 * listener. Subclass binders extend bind and override createUnbinder so that their own fields are
 * cleared too.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class CardViewHolder$$ViewBinder<T extends CardViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must exist in the layout; the quoted text names the field in the failure message.
    view = finder.findRequiredView(source, R.id.content, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.romanize, "field 'romanizeText'");
    target.romanizeText = finder.castView(view, R.id.romanize, "field 'romanizeText'");
    view = finder.findRequiredView(source, R.id.audio, "field 'audioBtn' and method 'playAudioSound'");
    target.audioBtn = finder.castView(view, R.id.audio, "field 'audioBtn'");
    // The audio view is kept so unbind can detach its click listener.
    unbinder.audioView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not start playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playAudioSound();
      }
    });
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    return unbinder;
  }

  /**
   * Hook for subclass binders, which return their own unbinder type so that the cast in their bind
   * succeeds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardViewHolder> implements Unbinder {
    private T target;

    View audioView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, since target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentText = null;
      target.romanizeText = null;
      audioView.setOnClickListener(null);
      target.audioBtn = null;
      target.cardView = null;
    }
  }
}
