/*
 * Card layout that shows word and translation together; render fills both text views whatever the
 * card face.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mtc.android.drill.R;

public class DualWordVH extends CardViewHolder {
    @BindView(R.id.translation) TextView translationText;

    public DualWordVH(View itemView) {
        super(itemView);
    }

    public void render() {
        translationText.setText(adapterModel.getTranslation());
        contentText.setText(adapterModel.getWord());
    }
}
