/*
 * Extends the deck card binding for PhraseRomanVH. After the base fields are bound, it looks up
 * the required alternateChar view and assigns it. Its unbinder clears the base fields first and
 * then alternateChar.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class PhraseRomanVH$$ViewBinder<T extends PhraseRomanVH> extends DeckCardVH$$ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so super.bind builds this
    // subclass's unbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.alternateChar, "field 'alternateChar'");
    target.alternateChar = finder.castView(view, R.id.alternateChar, "field 'alternateChar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhraseRomanVH> extends DeckCardVH$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.alternateChar = null;
    }
  }
}
