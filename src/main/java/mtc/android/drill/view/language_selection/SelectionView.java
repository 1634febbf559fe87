/*
 * List pane: setEntries fills a radio group with one button per TranslationModel, each carrying
 * its model as its tag. A user tap on a button reports that model to the listener half a second
 * later on the main thread.
 */
package mtc.android.drill.view.language_selection;

import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mtc.android.drill.R;
import mtc.android.drill.model.TranslationModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SelectionView extends ViewLayout {

    @BindView(R.id.selection_rg)
    RadioGroup selection;

    LayoutInflater layoutInflater;
    OnSelectViewListener onSelectViewListener;

    public SelectionView(View layout, OnSelectViewListener listener) {
        super(layout);
        this.onSelectViewListener = listener;
        layoutInflater = LayoutInflater.from(layout.getContext());
        init();
    }

    private void init() {
        // Clears any children the layout declares, so only entries added by setEntries appear.
        selection.removeAllViews();
        selection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                RadioButton btn = (RadioButton) radioGroup.findViewById(checkedId);
                // Check changes also come from clearCheck, whose id matches no button so btn is
                // null, and from code, where the button is not pressed. Both are skipped, so only
                // a touch selects an item.
                if (btn != null && btn.isPressed()) {
                    TranslationModel model = (TranslationModel) btn.getTag();
                    // delay emits on another scheduler, so observeOn brings the callback back to
                    // the main thread where the fragment swaps panes. The checked button stays
                    // visible for those 500 ms.
                    Observable.just(model)
                            .delay(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.immediate())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<TranslationModel>() {
                                @Override
                                public void call(TranslationModel translationModel) {
                                    onSelectViewListener.onItemSelected(translationModel);
                                }
                            });
                }
            }
        });

    }

    private View createItem(TranslationModel model) {
        // Inflated against the group for its layout params but not attached; setEntries adds it.
        RadioButton rdBtn = (RadioButton) layoutInflater.inflate(R.layout.language_selection_item, selection, false);
        rdBtn.setTag(model);
        rdBtn.setText(model.toString());
        return rdBtn;
    }

    public void setEntries(List<TranslationModel> list) {
        // Replaces rather than appends, so an empty list leaves the group empty.
        selection.removeAllViews();
        for (TranslationModel model : list) {
            selection.addView(createItem(model));
        }
    }

    public void resetSelection() {
        selection.clearCheck();
    }

    public interface OnSelectViewListener {
        void onItemSelected(TranslationModel item);
    }
}
