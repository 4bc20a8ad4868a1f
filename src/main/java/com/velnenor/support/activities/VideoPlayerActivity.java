/*
 * Plays a local video whose path comes from the VIDEO_PATH intent extra, in a layout that hides
 * the system bars. onCreate and onResume both run setupVideoView. onPause saves the playback
 * position and drops the view reference, and onResume seeks back to that position and reattaches
 * the listeners. When the navigation bar reappears, onSystemUiVisibilityChange shows the media
 * controller, and setNavVisibility posts mNavHider to hide the bars again after three seconds.
 */
package com.velnenor.support.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.velnenor.support.R;
import com.velnenor.support.util.InDeviceLog;

/**
 * Activity used to play local video.
 *
 */
public class VideoPlayerActivity extends Activity implements View.OnSystemUiVisibilityChangeListener {

    private VideoView mVideoView = null;
    /**
     * Playback position in milliseconds, saved by onPause. onResume seeks to it, and onCreate
     * starts playback only while it is still 0.
     */
    private int mStopPosition = 0;
    private MediaController mMediaController = null;
    private int mLastSystemUiVis;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.layout_local_vp);
        findViewById(android.R.id.content).setOnSystemUiVisibilityChangeListener(this);
        setupVideoView();
        if (mStopPosition == 0) {
            mVideoView.start();
        }
    }

    /**
     * The completion listener closes the activity. Returning true from the error listener marks
     * the error as handled, so VideoView shows no error dialog of its own.
     */
    private void configVideoView() {
        if (mVideoView != null) {
            mVideoView.setOnInfoListener((mediaPlayer, what, extra) -> false);

            mVideoView.setOnCompletionListener(mediaPlayer -> finish());

            mVideoView.setOnErrorListener((mediaPlayer, what, extra) -> true);

            mVideoView.setOnPreparedListener(mediaPlayer -> {});
        }
    }

    private void setupVideoView() {
        if (mVideoView == null) {
            mVideoView = findViewById(R.id.surfacevideoview);
        }
        // Nothing is set up when the extra is missing or empty, and the view is then left with no
        // source.
        String videoPath = getIntent().getStringExtra("VIDEO_PATH");
        if (mVideoView != null && !TextUtils.isEmpty(videoPath)) {
            InDeviceLog.d("Playing: " + videoPath);
            mMediaController = new MediaController(this);
            mMediaController.setAnchorView(mVideoView);
            mMediaController.setPadding(0, 0, 0, 70);
            mVideoView.setMediaController(mMediaController);
            mVideoView.setVideoPath(videoPath);
            mMediaController.hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mStopPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            // Cleared so that the next setupVideoView looks the view up again by id.
            mVideoView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavVisibility(false);
        setupVideoView();
        if (mVideoView != null) {
            mVideoView.seekTo(mStopPosition);
        }
        // Runs after setupVideoView so the listeners attach to the view found there; it does
        // nothing when the view is null.
        configVideoView();
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Detect when the navigation bar is shown again, to also show
        // the controls. We only do this when the hide navigation flag
        // is changing from its last state, and turning off.
        int diff = mLastSystemUiVis ^ visibility;
        // Example: the last flags include HIDE_NAVIGATION and the new flags do not, so the XOR
        // holds that bit, the second test passes and the controls are shown. A change in other
        // flags alone does nothing.
        mLastSystemUiVis = visibility;
        if ((diff & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0
            && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            setNavVisibility(true);
        }
    }

    /**
     * Set the visibility of the media controller. The view will be hidden after 3000 ms.
     *
     * @param visible visibility state of the controller.
     */
    private void setNavVisibility(boolean visible) {
        int newVis = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The layout flags are set in both cases; only the flags that actually hide the bars are
        // toggled.
        if (!visible) {
            newVis |= View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        // If we are now visible, schedule a timer for us to go invisible.
        if (visible) {
            if (mMediaController != null) {
                mMediaController.show();
            }
            Handler h = getWindow().getDecorView().getHandler();
            if (h != null) {
                // Removing the pending callback first restarts the three-second countdown if the
                // bars reappear before it runs out. The handler is null while the decor view is
                // not attached.
                h.removeCallbacks(mNavHider);
                h.postDelayed(mNavHider, 3000);
            }
        }

        // Set the new desired visibility.
        getWindow().getDecorView().setSystemUiVisibility(newVis);
    }

    Runnable mNavHider = () -> setNavVisibility(false);
}
