/*
 * Dialog whose presenter is injected in onCreate. onCreateView finds the autoplay switch and the
 * speed group and wires a button back to the main settings. onViewCreated gives the presenter this
 * view, and initialize shows the stored values through setAutoPlay and setPlaybackSpeed. Only
 * after that are the change listeners set, which send each user change to the presenter. The
 * presenter follows the fragment's resume, pause and destroy.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.presenter.AudioSettingsPresenter;
import mtc.android.drill.view.AudioSettingsView;

/**
 * Audio settings: autoplay and the playback speed. Each speed button carries its speed as its
 * tag.
 */
public class AudioSettingsFragment extends BaseDialogFragment implements AudioSettingsView {

    /**
     * Injected in onCreate and used only from onViewCreated on.
     */
    @Inject AudioSettingsPresenter presenter;

    private CompoundButton autoPlay;
    private RadioGroup playbackSpeed;

    public AudioSettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        autoPlay = (CompoundButton) view.findViewById(R.id.autoplay_switch);
        playbackSpeed = (RadioGroup) view.findViewById(R.id.playback_speed);
        view.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog, then asks for the main settings, so the settings screen does
                // not open on top of it.
                dismiss();
                navigator.showMainSettings();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStyle();
        // The view is given before initialize, because initialize calls back into setAutoPlay and
        // setPlaybackSpeed.
        presenter.setView(this);
        presenter.initialize();
        // Listening starts after the stored values are shown, so showing them changes nothing.
        autoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                presenter.setAutoplay(checked);
            }
        });
        playbackSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The speed is read from the checked button's tag, for example a tag of "1.5"
                // gives 1.5f. A tag that does not parse as a float throws NumberFormatException.
                presenter.setPlaybackSpeed(Float.parseFloat((String) group.findViewById(checkedId).getTag()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter follows the fragment's resume, pause and destroy, in that order.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // Scans every child and checks the one whose tag value equals the speed exactly. For
        // example, 1.0f matches a tag of "1" or "1.0". If nothing matches, the current check is
        // left as it is. Every child must carry a string tag that parses as a float.
        for (int i = 0; i < playbackSpeed.getChildCount(); i++) {
            View button = playbackSpeed.getChildAt(i);
            if (Float.parseFloat((String) button.getTag()) == speed) {
                playbackSpeed.check(button.getId());
            }
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Before the listener is set in onViewCreated this is silent. After that, a state change
        // here also reaches presenter.setAutoplay.
        this.autoPlay.setChecked(autoPlay);
    }
}
