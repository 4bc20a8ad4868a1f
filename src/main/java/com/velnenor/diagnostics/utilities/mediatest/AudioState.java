package com.velnenor.diagnostics.utilities.mediatest;

import android.media.AudioManager;

/**
 * Saves the original state of AudioManager and sets different states.
 */
public class AudioState {

    public enum State {
        ORIGINAL,
        SPEAKER,
        EAR_SPEAKER
    }

    private final AudioManager mAudioManager;
    private final int mOriginalMode;
    private final int mOriginalMusicVolume;
    private final int mOriginalCallVolume;
    private final boolean mOriginalIsEarSpeakerOn;

    /**
     * The constructor saves the state of the audio parameters that we are interested in.
     *
     * @param audioManager the AudioManager source to the Media and Call volume and audio mode.
     */
    public AudioState(AudioManager audioManager) {
        // The state is captured only here, so ORIGINAL restores what was set when this object was
        // built.
        mAudioManager = audioManager;
        mOriginalMode = mAudioManager.getMode();
        mOriginalMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mOriginalCallVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        mOriginalIsEarSpeakerOn = mAudioManager.isSpeakerphoneOn();
    }

    /**
     * Resets the audio state according to different requirement levels.
     *
     * @param state to which the audio will be set.
     */
    public void setState(State state) {
        // A null state throws NullPointerException from the switch.
        switch (state) {
            case ORIGINAL:
                mAudioManager.setMode(mOriginalMode);
                // Flag 0 changes the volume without showing any volume UI.
                mAudioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC, mOriginalMusicVolume, 0);
                mAudioManager.setStreamVolume(
                        AudioManager.STREAM_VOICE_CALL, mOriginalCallVolume, 0);
                mAudioManager.setSpeakerphoneOn(mOriginalIsEarSpeakerOn);
                break;
            case EAR_SPEAKER:
                // Three quarters of the maximum call volume with integer division: a maximum of 7
                // gives 21 / 4 = 5.
                int maxCallVolume = mAudioManager.getStreamMaxVolume(
                        AudioManager.STREAM_VOICE_CALL);
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                mAudioManager.setStreamVolume(
                        AudioManager.STREAM_VOICE_CALL, maxCallVolume * 3 / 4, 0);
                mAudioManager.setSpeakerphoneOn(false);
                break;
            case SPEAKER:
                // A third of the maximum music volume, rounded down: a maximum of 15 gives 5.
                int maxMusicVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxMusicVolume / 3, 0);
                mAudioManager.setSpeakerphoneOn(false);
                break;
        }
    }
}
