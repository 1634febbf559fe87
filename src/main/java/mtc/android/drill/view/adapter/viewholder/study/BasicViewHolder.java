/*
 * Base view holder for study cards: subclasses receive a CardAdapterModel through update and
 * redraw their views from it.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BasicViewHolder extends RecyclerView.ViewHolder {
    public BasicViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void update(CardAdapterModel adapterModel);
}
