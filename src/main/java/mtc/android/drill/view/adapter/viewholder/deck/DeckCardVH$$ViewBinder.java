/*
 * Binds the deck card holder's views from its layout: the content text, the audio button and the
 * card view, plus the card background color resolved through the context's resources and theme. A
 * debounced click on the audio button calls playSound with the clicked view cast to ImageView. The
 * unbinder clears the three view fields and the audio listener, and can be used only once.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

// Generated code from Butter Knife. Do not modify!
public class DeckCardVH$$ViewBinder<T extends DeckCardVH> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through an overridable method so a subclass binder can return its own unbinder
    // holding more views.
    InnerUnbinder unbinder = createUnbinder(target);

    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.content, "field 'contentTitle'");
    view = finder.findRequiredView(source, R.id.audio, "field 'audioBtn' and method 'playSound'");
    target.audioBtn = finder.castView(view, R.id.audio, "field 'audioBtn'");
    unbinder.audioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playSound(finder.<android.widget.ImageView>castParam(p0, "doClick", 0, "playSound", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    // The color int is resolved once at bind time using the theme; it holds no view, so the
    // unbinder leaves it alone.
    target.cardFlipBackground = Utils.getColor(res, theme, R.color.cardBackground);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeckCardVH> implements Unbinder {
    private T target;

    View audioBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend the cleanup.
     */
    protected void unbind(T target) {
      target.contentTitle = null;

      audioBtnView.setOnClickListener(null);
      target.audioBtn = null;
      target.cardView = null;
    }
  }
}
