/*
 * Confirmation pane shown after a language is picked. setSelectedItem fills the label and the
 * download button's text from the chosen TranslationModel, and the two button handlers forward to
 * the listener, with the download handler passing that same model on.
 */
package mtc.android.drill.view.language_selection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.model.TranslationModel;

public class ConfirmView extends ViewLayout {

    @BindView(R.id.language_label_txt)
    TextView languageLabelTxt;
    @BindView(R.id.download_btn)
    Button downloadBtn;

    private TranslationModel selected;
    OnConfirmViewListener onConfirmViewListener;

    public ConfirmView(View layout, OnConfirmViewListener listener) {
        super(layout);
        onConfirmViewListener = listener;
        // Starts hidden; the fragment shows it once an item is picked.
        setVisible(false);
    }

    public void setSelectedItem(TranslationModel selected) {
        this.selected = selected;
        languageLabelTxt.setText(selected.toString());
        downloadBtn.setText(String.format("Download %s", selected.toName()));
    }

    @OnClick(R.id.back_btn)
    public void backBtnClick() {
        onConfirmViewListener.onBackArrowButtonClicked();
    }

    @OnClick(R.id.download_btn)
    public void downloadBtnClick() {
        // selected is null if this fires before setSelectedItem has been called.
        onConfirmViewListener.onConfirmDownload(selected);
    }

    public interface OnConfirmViewListener {
        void onConfirmDownload(TranslationModel model);

        void onBackArrowButtonClicked();
    }
}
