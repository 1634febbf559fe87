/*
 * Keeps its own list of entries and draws each as a row whose root view is a TextView, with the
 * text from the subclass's getLabel. The selected row is shown through the view's activated state.
 * A click first selects that row, then passes its position and entry to the listener. Both
 * setEntries and setSelectedPosition redraw every row, and setEntries also clears the selection.
 */
package mtc.android.drill.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mtc.android.drill.R;

/**
 * A list of the navigation drawer: one row per entry, the selected row marked, clicks handed on
 * with the row's position.
 */
public abstract class NavListAdapter<T> extends RecyclerView.Adapter<NavListAdapter.ViewHolder> {

    /**
     * Called after the clicked row has already been marked, so the listener sees the new
     * selection.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T entry);
    }

    /**
     * setEntries copies the caller's items into this list, so adding to or removing from the
     * caller's list later does not reach the adapter.
     */
    private final List<T> entries = new ArrayList<>();
    /**
     * NO_POSITION is -1, which matches no bound row, so no row is activated.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnItemClickListener<T> onItemClickListener;

    /**
     * Called on every bind, so a label can change after a redraw without new entries.
     */
    protected abstract String getLabel(T entry);

    /**
     * Only one listener is kept, and a later call replaces it. Null is allowed because onClick
     * checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    /** A new list has no selected row. */
    public void setEntries(List<T> newEntries) {
        entries.clear();
        entries.addAll(newEntries);
        // The old index could now point to an unrelated entry, so the selection is cleared.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public T getEntry(int position) {
        // An out-of-range position throws IndexOutOfBoundsException.
        return entries.get(position);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The previously activated row is not tracked, so every row is rebound to switch it off. A
        // position past the end simply matches no row.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The layout's root
        // must be a TextView, since ViewHolder casts it.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.label.setText(getLabel(entries.get(position)));
        // Set on every bind because recycled views keep the activated state from their last
        // position.
        holder.itemView.setActivated(position == selectedPosition);
        // A new listener is made on each bind and replaces the one the recycled view had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not the bound position, because rows may
                // have moved since this one was bound.
                int clicked = holder.getAdapterPosition();
                setSelectedPosition(clicked);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(clicked, entries.get(clicked));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * The whole row is the label. A row root that is not a TextView fails here with
     * ClassCastException.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }
}
