/*
 * Base for the panes: binds the subclass's annotated fields from the given root and hides or shows
 * that root.
 */
package mtc.android.drill.view.language_selection;

import android.view.View;

import butterknife.ButterKnife;

public abstract class ViewLayout {

    private final View layout;

    public ViewLayout(View layout) {
        this.layout = layout;
        ButterKnife.bind(this, layout);
    }

    protected void setVisible(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
