/*
 * Queues, merges and resolves consent requests coming from a CTAActivity, keeping one shown
 * request at a time in mDialogRequest. requestPermissions posts each request to the main looper
 * behind a lifecycle-aware listener, which later hands it to checkRequest. checkRequest then
 * answers it at once from stored CTA state, opens a CTARequestDialog, attaches it to the open
 * dialog when its items match, or queues it in mRequests. handleResult feeds the dialog's answers
 * into the shown request and its attached ones, posts their results, then re-checks the queue. The
 * paused flag, set in onPause and cleared in onResume, decides whether incoming requests are
 * queued or dropped.
 */
package com.velnenor.support.cta;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velnenor.support.activities.LifeCycleStateActivity;
import com.velnenor.support.util.lifecycle.LifecycleAwareListener;
import com.velnenor.support.util.lifecycle.LifecycleAwareType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CTAFragment is responsible for handling the different request permission requests from an
 * Activity. It can store unprocessed requests, and show relevant if needed.
 */
public final class CTAFragment extends Fragment {

    private static final String TAG = "CTAFragment";

    /**
     * Fragment tag under which the dialog is added, so onResume can find the dialog again in the
     * parent FragmentManager after the Activity is recreated.
     */
    private static final String TAG_CTA_DIALOG = "CTADialog";

    /**
     * Shared CTA instance that PermissionsRequest.update consults for whether a dialog is needed,
     * for stored grants and for persisted denials.
     */
    private CTA cta;

    /**
     * Dialog showing mDialogRequest's items; onResume refreshes it because a recreated Activity
     * holds a new dialog fragment while this retained fragment survives.
     */
    private CTARequestDialog mDialog;

    /**
     * Request whose items the open dialog shows; null when no dialog answer is pending, which is
     * the only case in which checkRequest opens a new dialog.
     */
    private PermissionsRequest mDialogRequest;

    /**
     * Requests waiting either for the Activity to resume (retained ones while paused) or for the
     * current dialog to close; checkRequests drains it.
     */
    private List<PermissionsRequest> mRequests;

    private boolean paused;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mRequests and mDialogRequest, across configuration
        // changes, so onCreate and the list allocation run only once.
        setRetainInstance(true);
        mRequests = new ArrayList<>();
        cta = CTA.getInstance(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // The cast yields null when no dialog fragment with that tag is attached.
        mDialog = (CTARequestDialog)getParentFragmentManager()
                .findFragmentByTag(TAG_CTA_DIALOG);
        // While a dialog answer is pending, queued requests stay queued; handleResult drains them
        // once the answer arrives.
        if (mDialogRequest == null) {
            checkRequests();
        }
    }

    /**
     * Snapshots and clears the queue before re-checking, because checkRequest may add the same
     * request back to mRequests; iterating the live list would then throw
     * ConcurrentModificationException or never end.
     */
    private void checkRequests() {
        PermissionsRequest[] copyRequests =
                mRequests.toArray(new PermissionsRequest[mRequests.size()]);
        mRequests.clear();
        for (PermissionsRequest r : copyRequests) {
            checkRequest(r);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before the re-checks below so checkRequest treats every request as arriving while
        // paused.
        paused = true;
        // A finishing Activity drops the dialog and every queued request without calling their
        // listeners.
        if (getActivity().isFinishing()) {
            removeDialog();
            mRequests.clear();
        } else {
            // Otherwise everything is re-run while paused: retained requests return to the queue
            // and the others are culled.
            retainDialog();
            checkRequests();
        }
    }

    /**
     * Detaches the requests piggybacking on the open dialog and re-checks them while paused, so
     * retained ones are queued and the rest culled; a non-retained dialog request is dismissed.
     * Requests already queued are set aside and appended afterwards, so the attached ones end up
     * ahead of them.
     */
    private void retainDialog() {
        if (mDialogRequest != null) {
            PermissionsRequest[] attachedCopy =
                    mDialogRequest.mAttachedRequests
                            .toArray(
                                    new PermissionsRequest[mDialogRequest.mAttachedRequests.size()]);
            mDialogRequest.mAttachedRequests.clear();
            if (!mDialogRequest.mRetainRequest) {
                removeDialog();
            }
            ArrayList<PermissionsRequest> tempDelayedRequests = new ArrayList<>(mRequests);
            mRequests.clear();
            for (PermissionsRequest r : attachedCopy) {
                checkRequest(r);
            }
            mRequests.addAll(tempDelayedRequests);
        }
    }

    /**
     * Dismisses the dialog if one was found and forgets the shown request; no listener is called
     * here.
     */
    private void removeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialogRequest = null;
    }

    /**
     * Creates a CTA request permission request.
     *
     * @param activity The Activity that does the request.
     * @param permissions The requested permissions.
     * @param reasonIds The reason IDs for the different permissions. Same length as {@code
     *     permissions}
     * @param listener The listener to be invoked with the result once the request is done.
     * @param retainRequest True if the request should be kept while the Activity is paused,
     *     otherwise false. See {@link CTAActivity}.
     */
    public void requestPermissions(final LifeCycleStateActivity activity,
            final String[] permissions,
            final int[] reasonIds, final CTA.RequestPermissionsListener listener,
            final boolean retainRequest) {
        // The request clones permissions and reasonIds, so later changes to the caller's arrays do
        // not affect it.
        final PermissionsRequest request =
                new PermissionsRequest(permissions, reasonIds, listener, retainRequest);
        // The lifecycle type follows retainRequest, the same flag checkRequest uses to decide
        // between queueing and culling while paused.
        final LifecycleAwareType lifecycleAwareType =
                retainRequest ? LifecycleAwareType.PAUSE_ON_PAUSE_CANCEL_ON_FINISH
                        : LifecycleAwareType.CANCEL_ON_PAUSE;
        final LifecycleAwareListener<Void> lifecycleAwareListener =
                new LifecycleAwareListener<Void>(lifecycleAwareType, activity) {
                    @Override
                    protected void onLifecycleAwareComplete() {
                        checkRequest(request);
                    }
                };
        (new Handler(Looper.getMainLooper())).post(() -> lifecycleAwareListener.post(null));
    }

    /**
     * Handles the result from a permissions dialog.
     */
    public void handleResult(final String[] permissions, final boolean[] grants) {
        // A null mDialogRequest, as after the dialog was dismissed on pause, means the answers are
        // dropped; the queue is still re-checked.
        if (mDialogRequest != null) {
            // update fills only empty result slots, and postResult calls this request's listener
            // and then each attached one; clearing mDialogRequest afterwards lets checkRequests
            // open the next dialog.
            mDialogRequest.update(permissions, grants);
            mDialogRequest.postResult();
            mDialogRequest = null;
        }
        checkRequests();
    }

    /**
     * Routes one request: with no Activity it is logged and dropped; the Activity must be a
     * CTAActivity because postResult casts to it; while paused the request is queued or culled by
     * mRetainRequest; otherwise update decides whether a dialog is needed.
     */
    private void checkRequest(final PermissionsRequest request) {
        if (getActivity() == null) {
            Log.w(TAG, "No associated Activity available to handle request: " + request);
        } else {
            if (!(getActivity() instanceof CTAActivity)) {
                throw new IllegalStateException(
                        "Expected CTAActivity but got: " + getActivity().getClass().getName());
            }
            if (paused) {
                if (request.mRetainRequest) {
                    mRequests.add(request);
                    Log.d(TAG, "Added CTA permissions request to queue"
                            + " since Activity is paused but request should be retained: "
                            + request);
                } else {
                    Log.d(TAG, "Culled CTA permissions request since Activity is paused: "
                            + request);
                }
            } else {
                // update recomputes from current CTA state each time, so a request that waited in
                // the queue may now be answered without any dialog.
                if (request.update()) {
                    // We need to show a dialog.
                    if (mDialogRequest == null) {
                        showDialog(request);
                        Log.d(TAG, "Show CTA permissions request dialog: "
                                + request);
                    } else if (mDialogRequest.attachRequest(request)) {
                        Log.d(TAG, "Attached CTA permissions request to current dialog: "
                                + request);
                    } else {
                        // No match with the open dialog, so it waits until handleResult re-checks
                        // the queue.
                        mRequests.add(request);
                        Log.d(TAG, "Added CTA permissions request to queue: " + request);
                    }
                } else {
                    // Nothing to show. Process result directly rather than delaying it.
                    request.postResult();
                }
            }
        }
    }

    /**
     * A request with any TURN_ON item has mPersistablePermissions false, which selects the dialog
     * variant without the remember box. setShouldNotifyCTA makes the dialog pass its answers to
     * the CTAActivity's onRequestCTAPermissionsResult.
     */
    private void showDialog(final PermissionsRequest request) {
        mDialogRequest = request;
        mDialog = CTARequestDialog
                .newInstance(mDialogRequest.mDialogPermissions,
                            mDialogRequest.mDialogReasonIds,
                            mDialogRequest.mPersistablePermissions);
        mDialog.setShouldNotifyCTA(true);
        final FragmentTransaction transaction =
                getParentFragmentManager().beginTransaction();
        mDialog.show(transaction, TAG_CTA_DIALOG);
    }

    /**
     * One caller's request: the asked items and reasons, result slots parallel to them, the subset
     * still needing the dialog, and other requests attached to share this dialog's answers. Being
     * an inner class lets it reach cta and getActivity().
     */
    private class PermissionsRequest {

        private final String[] mPermissions;

        private final int[] mReasonIds;

        /**
         * A null entry marks an item still waiting for a dialog answer; update(String[],
         * boolean[]) only fills such entries.
         */
        private final String[] mRetPermissions;

        private final boolean[] mRetGrants;

        private final CTA.RequestPermissionsListener mListener;

        private final boolean mRetainRequest;

        private final List<PermissionsRequest> mAttachedRequests;

        /**
         * Items, and below their reasons, that the last update found still needing the dialog, in
         * request order; null until update first runs.
         */
        private String[] mDialogPermissions;

        private int[] mDialogReasonIds;

        /**
         * Cleared by update whenever a TURN_ON item is requested, which picks the unpersistable
         * dialog.
         */
        private boolean mPersistablePermissions = true;

        private PermissionsRequest(final String[] permissions,
                final int[] reasonIds,
                final CTA.RequestPermissionsListener listener,
                final boolean retainRequest) {
            // reasonIds must be at least as long as permissions, since update reads it with the
            // same index.
            mRetPermissions = new String[permissions.length];
            mRetGrants = new boolean[permissions.length];
            mPermissions = permissions.clone();
            mReasonIds = reasonIds.clone();
            mListener = listener;
            mRetainRequest = retainRequest;
            mAttachedRequests = new ArrayList<>();
        }

        /**
         * Example: asking for ctaUseWifiAndMobileData and TURN_ON_NFC while a dialog is needed and
         * a wifi refusal is persisted gives slot 0 a stored false, dialog lists holding only
         * TURN_ON_NFC, mPersistablePermissions false, and a return of true.
         */
        private boolean update() {
            mPersistablePermissions = true;
            ArrayList<String> dialogPermissions = new ArrayList<>();
            ArrayList<Integer> dialogReasonIds = new ArrayList<>();
            for (int i = 0; i < mPermissions.length; i++) {
                // The three consent items share one rule: grant when no dialog is needed or
                // consent was already given, deny without asking when a refusal is persisted,
                // otherwise ask.
                switch (mPermissions[i]) {
                    case "ctaReadImeiAndXperiaId":
                        if (cta.shouldShowCTADialog()
                              && !cta.getGrant("ctaReadImeiAndXperiaId")) {
                            if (cta.isPersisted("ctaReadImeiAndXperiaId")) {
                                // User denied permission before, so deny again.
                                mRetPermissions[i] = mPermissions[i];
                                mRetGrants[i] = false;
                            } else {
                                // We need to show this item on the dialog.
                                dialogPermissions.add(mPermissions[i]);
                                dialogReasonIds.add(mReasonIds[i]);
                            }
                        } else {
                            // Grant since no CTA dialog is needed or user previously granted.
                            mRetPermissions[i] = mPermissions[i];
                            mRetGrants[i] = true;
                        }
                        break;
                    case "ctaUseWifiAndMobileData":
                        if (cta.shouldShowCTADialog()
                                && !cta.getGrant("ctaUseWifiAndMobileData")) {
                            if (cta.isPersisted("ctaUseWifiAndMobileData")) {
                                // User denied permission before, so deny again.
                                mRetPermissions[i] = mPermissions[i];
                                mRetGrants[i] = false;
                            } else {
                                // We need to show this item on the dialog.
                                dialogPermissions.add(mPermissions[i]);
                                dialogReasonIds.add(mReasonIds[i]);
                            }
                        } else {
                            // Grant since no CTA dialog is needed or user previously granted.
                            mRetPermissions[i] = mPermissions[i];
                            mRetGrants[i] = true;
                        }
                        break;
                    case "ctaRetrieveLocationInfo":
                        if (cta.shouldShowCTADialog()
                                && !cta.getGrant("ctaRetrieveLocationInfo")) {
                            if (cta.isPersisted("ctaRetrieveLocationInfo")) {
                                // User denied permission before, so deny again.
                                mRetPermissions[i] = mPermissions[i];
                                mRetGrants[i] = false;
                            } else {
                                // We need to show this item on the dialog.
                                dialogPermissions.add(mPermissions[i]);
                                dialogReasonIds.add(mReasonIds[i]);
                            }
                        } else {
                            // Grant since no CTA dialog is needed or user previously granted.
                            mRetPermissions[i] = mPermissions[i];
                            mRetGrants[i] = true;
                        }
                        break;
                    case "TURN_ON_WIFI":
                    case "TURN_ON_BLUETOOTH":
                    case "TURN_ON_NFC":
                        // TURN_ON items have no stored grant, so they are asked every time a
                        // dialog is needed.
                        mPersistablePermissions = false;
                        if (!cta.shouldShowCTADialog()) {
                            // Grant since no CTA dialog is needed.
                            mRetPermissions[i] = mPermissions[i];
                            mRetGrants[i] = true;
                        } else {
                            // We need to show this item on the dialog.
                            dialogPermissions.add(mPermissions[i]);
                            dialogReasonIds.add(mReasonIds[i]);
                        }
                        break;
                    default:
                        // One unknown name aborts the whole request, and the exception propagates
                        // out of checkRequest.
                        throw new IllegalArgumentException(
                                "Unknown permission requested: " + mPermissions[i]);
                }
            }
            mDialogPermissions = dialogPermissions.toArray(new String[dialogPermissions.size()]);
            mDialogReasonIds = toIntArray(dialogReasonIds);
            // Attached requests are re-evaluated so their pre-filled slots follow current CTA
            // state; their return values are not used.
            for (PermissionsRequest r : mAttachedRequests) {
                r.update();
            }
            return mDialogPermissions.length > 0;
        }

        private int[] toIntArray(final List<Integer> integerList) {
            int[] array = new int[integerList.size()];
            for (int i = 0; i < integerList.size(); i++) {
                array[i] = integerList.get(i);
            }
            return array;
        }

        /**
         * Hands the listener the result arrays themselves; entries never answered remain null and
         * false.
         */
        private void postResult() {
            Log.d(TAG, "CTA permissions request done: " + this);
            if (mListener != null) {
                mListener.onResult(mRetPermissions, mRetGrants, (CTAActivity)getActivity());
            }
            for (PermissionsRequest r : mAttachedRequests) {
                r.postResult();
            }
        }

        private void update(final String[] permissions, final boolean[] grants) {
            // Each empty slot takes the answer whose name matches its requested item; filled slots
            // are kept, and names this request never asked for are skipped.
            for (int i = 0; i < mRetPermissions.length; i++) {
                // Example: mPermissions {A, B} with slot 0 already filled by update(); answers {B}
                // and {false} leave slot 0 untouched and set slot 1 to B and false. The inner loop
                // stops once the slot is filled, so with a repeated name the first answer wins.
                for (int j = 0; mRetPermissions[i] == null && j < permissions.length; j++) {
                    if (permissions[j].equals(mPermissions[i])) {
                        mRetPermissions[i] = permissions[j];
                        mRetGrants[i] = grants[j];
                    }
                }
            }
            // Attached requests receive the same answers, matched by name against their own items.
            for (PermissionsRequest r : mAttachedRequests) {
                r.update(permissions, grants);
            }
        }

        /**
         * Matches only when each dialog item of the incoming request appears on this dialog with
         * the same reason id. Example: shown {TURN_ON_WIFI with r1, TURN_ON_NFC with r2}; an
         * incoming {TURN_ON_NFC with r2} attaches, while {TURN_ON_NFC with r3} does not.
         */
        private boolean attachRequest(PermissionsRequest request) {
            boolean match = true;
            for (int i = 0; i < request.mDialogPermissions.length && match; i++) {
                match = false;
                for (int j = 0; j < mDialogPermissions.length; j++) {
                    if (request.mDialogPermissions[i].equals(mDialogPermissions[j])
                            && request.mDialogReasonIds[i] == mDialogReasonIds[j]) {
                        match = true;
                    }
                }
            }
            if (match) {
                mAttachedRequests.add(request);
            }
            return match;
        }

        @Override
        public String toString() {
            // Flags read P for persistable, L for a listener and R for retained, followed by the
            // asked, dialog and result arrays and the attached requests.
            return getClass().getName() + '{'
                    + Integer.toHexString(System.identityHashCode(this))
                    + ' '
                    + (mPersistablePermissions ? 'P' : '.')
                    + (mListener != null ? 'L' : '.')
                    + (mRetainRequest ? 'R' : '.')
                    + " P" + Arrays.toString(mPermissions)
                    + ",R" + Arrays.toString(mReasonIds)
                    + " P" + Arrays.toString(mDialogPermissions)
                    + ",R" + Arrays.toString(mDialogReasonIds)
                    + " P" + Arrays.toString(mRetPermissions)
                    + ",G" + Arrays.toString(mRetGrants)
                    + " A" + mAttachedRequests
                    + '}';
        }

    }
}
