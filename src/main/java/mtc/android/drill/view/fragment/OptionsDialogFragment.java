/*
 * Holds the study-mode options dialog, which shows one checkbox for displaying both sides of a
 * card and hands its state to an OptionsPresenter. The presenter is injected from the host
 * activity's component in onCreate, and the checkbox is bound in onCreateView. Only after that, in
 * onViewCreated, is the presenter given this view and asked to load the defaults. Pressing apply
 * sends the checkbox state to the presenter and closes the dialog. Destroying the fragment also
 * destroys the presenter.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.HasComponent;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.presenter.OptionsPresenter;
import mtc.android.drill.view.OptionsView;

/**
 * The study mode's options: whether a card shows the target and native sides together.
 */
public class OptionsDialogFragment extends DialogFragment implements OptionsView {

    @Inject OptionsPresenter presenter;

    private CheckBox displayBoth;

    public OptionsDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast below requires the host activity to implement HasComponent of UseCaseComponent,
        // or a ClassCastException is thrown. Injecting here fills presenter before any view
        // callback can use it.
        super.onCreate(savedInstanceState);
        ((HasComponent<UseCaseComponent>) getActivity()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_options, container, false);
        displayBoth = (CheckBox) view.findViewById(R.id.display_both);
        view.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the checkbox state as it is at the moment of the click, then dismisses, so
                // a second click cannot reach the presenter.
                presenter.applyChanges(displayBoth.isChecked());
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the view before it loads anything, so that the loaded defaults have a
        // target.
        presenter.setView(this);
        presenter.loadDefaultOptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void setDisplayBoth(boolean displayBoth) {
        // Works only after onCreateView has bound displayBoth; called any earlier, displayBoth is
        // still null.
        this.displayBoth.setChecked(displayBoth);
    }
}
