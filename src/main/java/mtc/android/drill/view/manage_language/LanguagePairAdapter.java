/*
 * Backs the delete mode of the language-pair dialog, where each downloaded pair is a checkbox row
 * and the adapter records which adapter positions the user has ticked. Each tick or untick reports
 * through OnActivateDeleteListener whether any row is selected. It then refreshes which rows may
 * still be ticked, so the last unticked pair is locked. getItemsToDelete turns the recorded
 * positions back into models. Before rows are pressed or entries rendered, the listener must be
 * set and the adapter attached to its RecyclerView.
 */
package mtc.android.drill.view.manage_language;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.model.LocaleModel;

import rx.Observable;
import rx.functions.Func1;

public class LanguagePairAdapter extends RecyclerView.Adapter<LanguagePairAdapter.ViewHolder> {

    /**
     * Set from outside; a checkbox press before it is set dereferences null.
     */
    private OnActivateDeleteListener onActivateDeleteListener;
    /**
     * Adapter positions in tick order. They are cleared whenever new entries are rendered, because
     * the old positions would no longer match the rows.
     */
    private List<Integer> itemsToDelete = new ArrayList<>();
    private List<LocaleModel> entries = new ArrayList<>();
    /**
     * Captured on attach and used to reach laid-out holders and to clear child views.
     */
    private RecyclerView recyclerView;

    @Inject
    public LanguagePairAdapter() { }

    /**
     * Maps each recorded position to its entry in tick order and collects the results into one
     * list synchronously. With nothing ticked the list is empty. Example: ticked positions [2, 0]
     * give [entries[2], entries[0]].
     */
    List<LocaleModel> getItemsToDelete() {
        return Observable.from(itemsToDelete)
                .map(new Func1<Integer, LocaleModel>() {
                    @Override
                    public LocaleModel call(Integer position) {
                        return entries.get(position);
                    }
                })
                .toList()
                .toBlocking()
                .single();
    }

    void setOnActivateDeleteListener(OnActivateDeleteListener listener) {
        onActivateDeleteListener = listener;
    }

    /**
     * Replaces the rows with a copy of the given list and forgets every tick, then removes the
     * current child views before the full rebind. onAttachedToRecyclerView must already have run,
     * otherwise recyclerView is null here.
     */
    void renderEntries(List<LocaleModel> entries) {
        itemsToDelete.clear();
        this.entries.clear();
        this.entries.addAll(entries);
        recyclerView.removeAllViews();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_layout_item_delete_2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding restores the row's check, and locks the last unchecked row as
        // updateDeleteForLastUncheckedItem does.
        holder.checkBox.setChecked(itemsToDelete.contains(position));
        holder.enable(itemsToDelete.contains(position) || !hasLastUncheckedItem());
        holder.render(getLanguagePair(position).label());
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    private LocaleModel getLanguagePair(int position) {
        return entries.get(position);
    }

    private void deactivateDelete() {
        // Reports false only once the last tick is gone; while any tick remains, the label keeps
        // its delete state.
        if (itemsToDelete.size() == 0) {
            onActivateDeleteListener.onActivate(false);
        }
    }

    /**
     * Example with 3 rows: ticking a second row leaves 3 - 2 = 1 unticked, so that row is greyed
     * and disabled. Unticking either row brings the count back to 2 and re-enables every laid-out
     * row.
     */
    private void updateDeleteForLastUncheckedItem() {
        if (hasLastUncheckedItem()) {
            disableLastUncheckItem();
        } else {
            enableItems();
        }
    }

    private void enableItems() {
        for (int i=0; i<entries.size(); i++) {
            // Only holders currently laid out are reached; off-screen rows take the same state
            // when onBindViewHolder binds them.
            ViewHolder viewHolder = ((ViewHolder) recyclerView.findViewHolderForAdapterPosition(i));
            if (viewHolder != null) {
                viewHolder.enable(true);
            }
        }
    }

    private void disableLastUncheckItem() {
        for (int i=0; i<entries.size(); i++) {
            if (!itemsToDelete.contains(i)) {
                ViewHolder viewHolder = ((ViewHolder) recyclerView.findViewHolderForAdapterPosition(i));
                if (viewHolder != null) {
                    viewHolder.enable(false);
                }
            }
        }
    }

    /**
     * True when at most one row is unticked, which includes an empty list, where 0 - 0 <= 1.
     */
    private boolean hasLastUncheckedItem() {
        return getItemCount() - itemsToDelete.size() <= 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        AppCompatCheckBox checkBox;

        @BindColor(R.color.greyish_brown)
        int enableColor;

        @BindColor(R.color.pinkish_grey)
        int disableColor;

        @OnCheckedChanged(R.id.checkbox)
        void updateTextStyle(AppCompatCheckBox checkBox) {
            // Only user presses count. The setChecked call in onBindViewHolder also fires this
            // handler, but it must not add or remove positions.
            if (checkBox.isPressed()) {
                int position = getAdapterPosition();
                if (checkBox.isChecked()) {
                    itemsToDelete.add(position);
                    onActivateDeleteListener.onActivate(true);
                } else {
                    // Boxed so the position is removed as a value rather than treated as a list
                    // index.
                    itemsToDelete.remove(Integer.valueOf(position));
                    deactivateDelete();
                }
                // Runs after the list change so the lock check sees the new tick count.
                updateDeleteForLastUncheckedItem();
            }
        }

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void render(String text) {
            checkBox.setText(text);
        }

        /**
         * Colour and clickability change together, so a locked row is shown grey.
         */
        public void enable(boolean enable) {
            checkBox.setTextColor(enable ? enableColor : disableColor);
            checkBox.setEnabled(enable);
        }
    }

    interface OnActivateDeleteListener {
        void onActivate(boolean enable);
    }
}
