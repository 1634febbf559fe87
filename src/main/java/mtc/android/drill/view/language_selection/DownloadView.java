/*
 * Download pane that shows which language is downloading and its progress. The delete button acts
 * as a cancel action until the bar is full, when its icon becomes a check.
 */
package mtc.android.drill.view.language_selection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.model.LocaleModel;

public class DownloadView extends ViewLayout {

    @BindView(R.id.language_label_txt)
    TextView languageLabelTxt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.delete_btn)
    ImageButton deleteBtn;

    private LocaleModel model;

    OnDownloadViewListener onDownloadViewListener;

    public DownloadView(View layout, OnDownloadViewListener listener) {
        super(layout);
        onDownloadViewListener = listener;
        // Starts with the bar at zero and the pane hidden.
        progressBar.setProgress(0);
        setVisible(false);
    }

    public void setDownloadedLanguage(LocaleModel model) {
        this.model = model;
        languageLabelTxt.setText(model.label());
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Only an exact 100 swaps the icon, and the icon is not swapped back if progress later
        // drops.
        if (progress == 100) {
            deleteBtn.setImageResource(R.drawable.ic_language_download_check);
        }
    }

    @OnClick(R.id.delete_btn)
    void cancelDownload() {
        // A full bar blocks cancel. model is null if setDownloadedLanguage has not yet run.
        if (progressBar.getProgress() != progressBar.getMax())
            onDownloadViewListener.onCancelDownload(model);
    }

    public interface OnDownloadViewListener {
        void onCancelDownload(LocaleModel localeModel);
    }
}
