/*
 * Shows TranslationModel entries in a RecyclerView, one row each with the entry's toString label,
 * a download icon and a hidden progress bar. renderEntries replaces the list and redraws every
 * row. Tapping a row's download icon reports the entry and its position to the
 * OnTranslationSelectListener. The caller can then pass that row's holder to showDownloadProgress
 * to swap the icon for a spinner.
 */
package mtc.android.drill.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.model.TranslationModel;

public class AvailableLanguageAdapter extends RecyclerView.Adapter<AvailableLanguageAdapter.ViewHolder> {
    /**
     * renderEntries copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<TranslationModel> entries = new ArrayList<>();
    private OnTranslationSelectListener selectListener;

    @Inject
    AvailableLanguageAdapter() {
    }

    /**
     * Must be set before any download icon is tapped, because downloadLanguage calls it without a
     * null check.
     */
    public void setLanguageSelectListener(OnTranslationSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Clearing before addAll means the new list replaces the old one rather than appending to it;
     * an empty list leaves zero rows.
     */
    public void renderEntries(List<TranslationModel> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_layout_item_available, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.renderContentText(getItemName(position));
        // A reused row may still show the spinner that showProgress set for another pair.
        holder.progressBar.setVisibility(View.GONE);
        holder.download.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    private String getItemName(int position) {
        return entries.get(position).toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content) TextView contentText;
        @BindView(R.id.progress_bar) ProgressBar progressBar;
        @BindView(R.id.download) ImageView download;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void renderContentText(String label) {
            contentText.setText(label);
        }

        @OnClick(R.id.download) void downloadLanguage() {
            // getAdapterPosition is NO_POSITION (-1) while a change is pending; such a tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectListener.onSelect(getTranslation(position), position);
        }

        void showProgress() {
            progressBar.setVisibility(View.VISIBLE);
            download.setVisibility(View.INVISIBLE);
        }
    }

    private TranslationModel getTranslation(int position) {
        return entries.get(position);
    }

    /**
     * Takes the base ViewHolder type so callers can pass a RecyclerView holder directly; a holder
     * from another adapter fails the cast with ClassCastException. The spinner stays until the row
     * is bound again.
     */
    public void showDownloadProgress(RecyclerView.ViewHolder selected) {
        AvailableLanguageAdapter.ViewHolder holder = (AvailableLanguageAdapter.ViewHolder) selected;
        holder.showProgress();
    }
}
