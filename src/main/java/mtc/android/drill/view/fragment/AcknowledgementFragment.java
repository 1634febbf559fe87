/*
 * Dialog that gets its members from the activity's UseCaseComponent in onCreate, inflates and
 * binds its layout in onCreateView, and wires the About button. That button closes this dialog and
 * asks the inherited navigator for the About screen. The style is applied once the view exists.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.view.AcknowledgementView;

/**
 * The libraries the app is built with, and a way back to About.
 */
public class AcknowledgementFragment extends BaseDialogFragment implements AcknowledgementView {

    public AcknowledgementFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so the members the click handler uses are
        // in place before the button can be tapped.
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acknowledgement, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed before About is requested, so the two replace each
                // other rather than stack.
                dismiss();
                navigator.showAbout();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStyle();
    }
}
