/*
 * Compound view pairing a Switch with an icon that shows whether audio is on or off. A checked
 * switch means off, so turnOff checks it. The change listener maps the switch position to a state,
 * swaps the icon and notifies the optional listener, and setState does the same for a state given
 * directly.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dalnoren.mcclient.MyMadrid.R;

public class AudioSwitch extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * State codes passed to the listener are plain ints, checked only by the IntDef annotation.
     */
    public static final int STATUS_ON = 0;
    public static final int STATUS_OFF = 1;

    @IntDef({STATUS_ON, STATUS_OFF})
    public @interface AudioState {
    }

    private Switch mSwitch;
    private ImageView mStatusIndicator;
    /**
     * This is off until the switch first changes or setState is called, and getState returns it.
     */
    private @AudioState
    int mState = STATUS_OFF;
    private AudioSwitchListener audioSwitchListener;

    public AudioSwitch(Context context) {
        this(context, null);
    }

    public AudioSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_audio_switch, this);
        setGravity(Gravity.CENTER);
        mSwitch = (Switch) findViewById(R.id.switcher);
        mStatusIndicator = (ImageView) findViewById(R.id.audio_state);
        mSwitch.setOnCheckedChangeListener(this);
    }

    public void setAudioSwitchListener(AudioSwitchListener listener) {
        this.audioSwitchListener = listener;
    }

    /**
     * Checking the switch fires onCheckedChanged, which sets STATUS_OFF and notifies the listener;
     * if the switch is already checked, no change event fires.
     */
    public void turnOff() {
        mSwitch.setChecked(true);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        mState = isChecked ? STATUS_OFF : STATUS_ON;
        mStatusIndicator.setImageResource(
                mState == STATUS_ON ? R.drawable.ic_virtual_ticket_audio_on : R.drawable.ic_virtual_ticket_audio_off
        );
        if (audioSwitchListener != null) {
            audioSwitchListener.onStatusChanged(mState);
        }
    }

    /**
     * The switch position is left as it is, and the state is taken as given.
     */
    public void setState(final int state){
        mState = state;
        mStatusIndicator.setImageResource(
                mState == STATUS_ON ? R.drawable.ic_virtual_ticket_audio_on : R.drawable.ic_virtual_ticket_audio_off
        );
        if (audioSwitchListener != null) {
            audioSwitchListener.onStatusChanged(mState);
        }
    }

    public int getState() {
        return mState;
    }

    public interface AudioSwitchListener {
        void onStatusChanged(int state);
    }
}
