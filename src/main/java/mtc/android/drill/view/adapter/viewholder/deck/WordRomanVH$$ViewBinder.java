/*
 * Binds WordRomanVH by running the deck card binding first and then finding the required
 * alternateChar view, cast to the field's TextView type. Unbinding clears the base fields before
 * alternateChar.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import mtc.android.drill.R;

public class WordRomanVH$$ViewBinder<T extends WordRomanVH> extends DeckCardVH$$ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.alternateChar, "field 'alternateChar'");
    target.alternateChar = finder.castView(view, R.id.alternateChar, "field 'alternateChar'");
    return unbinder;
  }

  /**
   * Overriding this makes super.bind create this subclass's unbinder, which is why its result can
   * be cast and why unbind also reaches alternateChar.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WordRomanVH> extends DeckCardVH$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.alternateChar = null;
    }
  }
}
