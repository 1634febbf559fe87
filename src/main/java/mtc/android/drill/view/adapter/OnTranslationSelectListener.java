/*
 * Callback for picking a translation, giving both the chosen model and its adapter position.
 */
package mtc.android.drill.view.adapter;

import mtc.android.drill.model.TranslationModel;

public interface OnTranslationSelectListener {
    void onSelect(TranslationModel translationModel, int adapterPosition);
}
