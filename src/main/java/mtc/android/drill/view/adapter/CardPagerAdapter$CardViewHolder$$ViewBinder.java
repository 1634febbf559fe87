/*
 * Binds a card page's views into CardPagerAdapter.CardViewHolder. Each required view is found by
 * id and cast into its field, and the audio view also gets a debounced click listener that calls
 * playAudio. The InnerUnbinder keeps the holder and the audio view. Its unbind nulls all five view
 * fields and removes the audio listener, and a second unbind throws IllegalStateException.
 */
package mtc.android.drill.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import mtc.android.drill.R;

public class CardPagerAdapter$CardViewHolder$$ViewBinder<T extends CardPagerAdapter.CardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.native_text, "field 'nativeContentText'");
    target.nativeContentText = finder.castView(view, R.id.native_text, "field 'nativeContentText'");
    view = finder.findRequiredView(source, R.id.target_text, "field 'targetContentText'");
    target.targetContentText = finder.castView(view, R.id.target_text, "field 'targetContentText'");
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.audio, "field 'audioIcon' and method 'playAudio'");
    target.audioIcon = finder.castView(view, R.id.audio, "field 'audioIcon'");
    // Kept on the unbinder so that unbind can detach the listener from the view itself.
    unbinder.audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    view = finder.findRequiredView(source, R.id.roman_text, "field 'romanizedText'");
    target.romanizedText = finder.castView(view, R.id.roman_text, "field 'romanizedText'");
    view = finder.findRequiredView(source, R.id.translation_container, "field 'translationGroup'");
    target.translationGroup = finder.castView(view, R.id.translation_container, "field 'translationGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardPagerAdapter.CardViewHolder> implements Unbinder {
    private T target;

    View audioView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null until the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nativeContentText = null;
      target.targetContentText = null;
      audioView.setOnClickListener(null);
      target.audioIcon = null;
      target.romanizedText = null;
      target.translationGroup = null;
    }
  }
}
