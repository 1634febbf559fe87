/*
 * About dialog with four links. Two of them close the dialog and hand off to the navigator for
 * other screens. The other two open web pages in a browser while the dialog stays open. Injection
 * runs in onCreate, so navigator is set before any click can happen. onCreateView binds the click
 * handlers and stores the unbinder that the base class releases in onDestroyView.
 */
package mtc.android.drill.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.view.AboutView;

public class AboutFragment extends BaseDialogFragment implements AboutView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStyle();
    }

    @OnClick(R.id.settings)
    void showSettings() {
        // The dialog is closed before the navigator opens the settings screen.
        dismiss();
        navigator.showMainSettings();
    }

    @OnClick(R.id.privacy_policy)
    void showPrivacyPolicy() {
        // There is no dismiss here, so the About dialog is still open when the user comes back
        // from the browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.maker.example/legal/privacy?lang=eng&_r=1"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.rights_use_info)
    void showRightsUseInfo() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.maker.example/legal/terms?lang=eng&_r=1"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.acknowledgement)
    void showAcknowledgement() {
        dismiss();
        navigator.showAcknowledgement();
    }
}
