/*
 * Shows locales in a RecyclerView, choosing a row layout for each entry and reporting selection,
 * deletion and delete marks through three listeners. Outside delete mode, a row is either the
 * selected one, a still-downloading one with a progress bar and delete button, or a downloaded one
 * that becomes selected on tap. After setMultiDeleteActive(true), each row is a delete row or,
 * once marked, an undo row. Marks stay in confirmedDeleteMap by adapter position until
 * deleteSelectedLocales removes the marked entries and leaves delete mode. The adapter must be
 * attached to its RecyclerView, and its listeners set, before the calls that use them.
 */
package mtc.android.drill.view.adapter;

import android.graphics.Paint;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.model.LocaleModel;

import timber.log.Timber;

public class LocaleAdapter extends RecyclerView.Adapter<LocaleAdapter.BaseViewHolder>{

    /**
     * The layout resource ids also serve as the view type values that getItemViewType returns and
     * onCreateViewHolder inflates.
     */
    private static final int DELETE_LAYOUT = R.layout.language_layout_item_delete;
    private static final int DOWNLOADED_LAYOUT = R.layout.language_layout_item_download;
    private static final int DOWNLOADING_LAYOUT = R.layout.language_layout_item_downloading;
    private static final int SELECTED_LAYOUT = R.layout.language_layout_item_selected;
    private static final int UNDO_LAYOUT = R.layout.language_layout_item_undo;

    /**
     * Delete marks by adapter position: an absent key means the row was never shown in delete
     * mode, false means shown but unmarked, and true means marked. The map is cleared whenever
     * entries change, because the positions would then point to other locales.
     */
    private Map<Integer, Boolean> confirmedDeleteMap = new ArrayMap<>();
    private List<LocaleModel> entries = new ArrayList<>();

    private LocaleModel selectedLocale;
    /**
     * Set in onAttachedToRecyclerView; updateDownloadProgress depends on it and casts its layout
     * manager to LinearLayoutManager.
     */
    private RecyclerView recyclerView;

    private boolean multiDeleteActive = false;

    // Callbacks

    private OnSelectLocaleListener onSelectLocaleListener;
    private OnDeleteLocaleListener onDeleteLocaleListener;
    private OnActivateDeleteLocaleListener onActivateDeleteLocaleListener;

    @Inject
    public LocaleAdapter() {
    }

    public void setOnActivateDeleteLocaleListener(OnActivateDeleteLocaleListener listener){
        this.onActivateDeleteLocaleListener = listener;
    }

    public void setOnDeleteLocaleListener(OnDeleteLocaleListener listener){
        this.onDeleteLocaleListener = listener;
    }

    public void setOnSelectLocaleListener(OnSelectLocaleListener listener){
        this.onSelectLocaleListener = listener;
    }

    public void setMultiDeleteActive(boolean enable){
        this.multiDeleteActive = enable;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into entries instead of keeping the caller's list, and drops all delete
     * marks because the positions they name no longer match.
     */
    public void renderEntries(List<LocaleModel> entries){
        Timber.tag("ATD-332").d("LocaleAdapter renderEntries " + entries.size());
        this.entries.clear();
        this.entries.addAll(entries);
        confirmedDeleteMap.clear();
        notifyDataSetChanged();
    }

    public void setSelected(LocaleModel selected){
        this.selectedLocale = selected;
        notifyDataSetChanged();
    }

    /**
     * Only visible rows are searched, and only the first DownloadingVH whose locale id matches
     * gets the value; an off-screen row picks up nothing here.
     */
    public void updateDownloadProgress(long localeId, int progress){
        int firstPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        for (int i = firstPosition; i <= lastPosition; i++){
            BaseViewHolder vh = (BaseViewHolder)recyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null && vh instanceof DownloadingVH && vh.localeModel.id() == localeId){
                ((DownloadingVH)vh).setProgress(progress);
                break;
            }
        }
    }

    /**
     * Tells the activate listener whether at least one row is marked; for example, marks {0:false,
     * 2:true} give true.
     */
    private void notifyActiveDeletion(){
        boolean canDelete = confirmedDeleteMap.values().contains(true);
        onActivateDeleteLocaleListener.onActivate(canDelete);
    }

    /**
     * Marked locales are collected by position before any are removed, so removal cannot shift the
     * positions still being read. The selection is repaired before the delete listener runs, and
     * then the marks and delete mode are reset.
     */
    public void deleteSelectedLocales(){
        final List<LocaleModel> localesToDelete = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : confirmedDeleteMap.entrySet()){
            int adapterPosition = entry.getKey();
            boolean delete = entry.getValue();
            if (delete){
                localesToDelete.add(entries.get(adapterPosition));
            }
        }

        deleteLocales(localesToDelete);
        preSelectNewLocaleIfDeletedCurrent();
        onDeleteLocaleListener.onDelete(localesToDelete);
        multiDeleteActive = false;
        confirmedDeleteMap.clear();
        notifyDataSetChanged();
    }

    /**
     * removeAll drops every entry that equals one in the list, as decided by LocaleModel.equals.
     */
    private void deleteLocales(List<LocaleModel> localesToDelete) {
        entries.removeAll(localesToDelete);
    }

    /**
     * If the selected locale was removed, the first remaining entry becomes selected and is
     * reported. This needs at least one entry left, which DeleteVH ensures by hiding its button
     * once all but one row are marked.
     */
    private void preSelectNewLocaleIfDeletedCurrent() {
        boolean hasCurrentEntry = entries.contains(selectedLocale);
        if (!hasCurrentEntry){
            LocaleModel newSelection = entries.get(0);
            onSelectLocaleListener.onSelect(newSelection);
            selectedLocale = newSelection;
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Has a side effect: the first time a position is queried in delete mode, it is recorded
        // as unmarked.
        if (multiDeleteActive){
            Timber.tag("ATD-332").d("LocaleAdapter getItemViewType multiDeleteActive");
            if (!confirmedDeleteMap.containsKey(position)){
                confirmedDeleteMap.put(position, false);
                return DELETE_LAYOUT;
            } else {
                if (confirmedDeleteMap.get(position)){
                    return UNDO_LAYOUT;
                } else {
                    return DELETE_LAYOUT;
                }
            }
        } else {
            // Selection takes precedence over download state, so a selected locale shows
            // SELECTED_LAYOUT even if its audio is incomplete.
            if (isSelected(position)){
                Timber.tag("ATD-332").d("LocaleAdapter getItemViewType isSelected");
                return SELECTED_LAYOUT;
            } else if (hasIncompleteAudioResource(position)){
                Timber.tag("ATD-332").d("LocaleAdapter getItemViewType DOWNLOADING_LAYOUT");
                return DOWNLOADING_LAYOUT;
            } else {
                Timber.tag("ATD-332").d("LocaleAdapter getItemViewType DOWNLOADED_LAYOUT");
                return DOWNLOADED_LAYOUT;
            }
        }
    }

    private boolean hasIncompleteAudioResource(int position) {
        Timber.tag("ATD-332").d("LocaleAdapter hasIncompleteAudioResource %s %s %s", getLocale(position).label(), position, getLocale(position).hasCompletedAudioDownload());
        return !getLocale(position).hasCompletedAudioDownload();
    }

    private boolean isSelected(int position) {
        return getLocale(position).equals(selectedLocale);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is itself a layout id, so it is inflated directly; any unknown value falls
        // through to DownloadedVH.
        final View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder vh;
        switch (viewType){
            case DELETE_LAYOUT:
                vh = new DeleteVH(v);
                break;
            case UNDO_LAYOUT:
                vh = new UndoVH(v);
                break;
            case DOWNLOADING_LAYOUT:
                vh = new DownloadingVH(v);
                break;
            case SELECTED_LAYOUT:
                vh = new SelectedVH(v);
                break;
            case DOWNLOADED_LAYOUT:
            default:
                vh = new DownloadedVH(v);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        // The model is set before render, which reads its label.
        vh.localeModel = getLocale(position);
        vh.render();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }


    private LocaleModel getLocale(int position){
        return entries.get(position);
    }

    // Base

    abstract class BaseViewHolder extends RecyclerView.ViewHolder{

        LocaleModel localeModel;

        /**
         * ButterKnife.bind runs in the base constructor, so subclass fields such as deleteBtn are
         * already bound when subclass constructors continue.
         */
        BaseViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.content) TextView contentText;

        /**
         * Sets the label, then lets the row type apply its own state through update.
         */
        void render(){
            renderContentText(localeModel.label());
            update();
        }

        private void renderContentText(String label){
            contentText.setText(label);
        }

        protected abstract void update();

    }

    // Type: Delete

    class DeleteVH extends BaseViewHolder {
        @BindView(R.id.delete) View deleteBtn;

        DeleteVH(View itemView) {
            super(itemView);
        }

        @Override
        public void update() {
            // Hides the delete button once the number of marks reaches all rows but one, so a
            // deletion leaves at least one locale. For example, with 4 entries the button
            // disappears when 3 are marked.
            int count = 0;
            for (Map.Entry<Integer, Boolean> entry : confirmedDeleteMap.entrySet()){
                if (entry.getValue()){
                    count++;
                }
            }
            boolean hideBtn = (count >= (getItemCount() - 1));
            if (hideBtn){
                deleteBtn.setVisibility(View.GONE);
            } else {
                deleteBtn.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.delete) void onContentDelete(){
            int position = getAdapterPosition();
            // NO_POSITION (-1) while a refresh is pending; such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // notifyDataSetChanged rebinds every row, so this row turns into an undo row and the
            // other delete buttons recheck the count.
            confirmedDeleteMap.put(position, true);
            notifyActiveDeletion();
            notifyDataSetChanged();
        }

    }

    // Type: Undo

    class UndoVH extends BaseViewHolder{

        UndoVH(View itemView) {
            super(itemView);
            // contentText is already bound by the base constructor, so the flag can be added here.
            applyStrikeThrough();
        }

        private void applyStrikeThrough(){
            // Apply strike through to undo content text
            contentText.setPaintFlags(contentText.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void update() {

        }

        @OnClick(R.id.undo) void onUndoDelete(){
            // The mark is set back to false rather than removed, so getItemViewType returns
            // DELETE_LAYOUT for this position again.
            int position = getAdapterPosition();
            confirmedDeleteMap.put(position, false);
            notifyActiveDeletion();
            notifyDataSetChanged();
        }

    }

    // Type: Downloaded

    class DownloadedVH extends BaseViewHolder {

        DownloadedVH(View itemView) {
            super(itemView);
        }

        @Override
        public void update() {

        }

        @OnClick(R.id.content) void onContentClick(){
            // Tapping a downloaded row selects it at once and rebinds, so the row switches to
            // SELECTED_LAYOUT.
            selectedLocale = localeModel;
            onSelectLocaleListener.onSelect(localeModel);
            notifyDataSetChanged();
        }

    }

    // Type: Downloading

    class DownloadingVH extends BaseViewHolder {
        @BindView(R.id.progress_bar) ContentLoadingProgressBar progressBar;

        DownloadingVH(View itemView) {
            super(itemView);
        }

        @Override
        public void update() {

        }

        /**
         * Removes only this row, outside delete mode; the marks are cleared, as their positions
         * shift.
         */
        @OnClick(R.id.delete) void onContentDelete(){
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The locale is read from entries before removal. The listener is told first, and then
            // the row is removed and animated out with notifyItemRemoved.
            List<LocaleModel> deletedLocales = new ArrayList<>();
            deletedLocales.add(getLocale(position));
            onDeleteLocaleListener.onDelete(deletedLocales);
            entries.remove(position);
            confirmedDeleteMap.clear();
            notifyItemRemoved(position);
        }

        /**
         * Called from updateDownloadProgress for the visible row whose locale id matches.
         */
        public void setProgress(int progress){
            progressBar.setProgress(progress);
        }

    }

    class SelectedVH extends BaseViewHolder {

        SelectedVH(View itemView) {
            super(itemView);
        }

        @Override
        public void update() {

        }

    }

    // Listeners

    public interface OnSelectLocaleListener {
        void onSelect(LocaleModel locale);
    }

    public interface OnDeleteLocaleListener {
        /**
         * Receives the locales just removed from the list: one from a downloading row's delete, or
         * every marked one from deleteSelectedLocales.
         */
        void onDelete(List<LocaleModel> selectedLocales);
    }

    public interface OnActivateDeleteLocaleListener {
        /**
         * selected is true when at least one row is marked for deletion.
         */
        void onActivate(boolean selected);
    }

}
