/*
 * Switches a fragment's content between its ordinary view and an error card, which sit as children
 * 0 and 1 of a ViewSwitcher. setViewSwitcher must run first: it checks child 1 and sets the
 * fragment as the listener on the card, and each show method throws if the switcher was never set.
 * showNoNetworkView also registers with the main activity for connectivity changes. When the
 * network returns, onConnectivityChanged lets the subclass decide through onRetainedNetwork
 * whether to go back to the ordinary view. showUnexpectedErrorView records which fragment and data
 * to restore, and onRetry later uses them to pop the back stack and navigate again.
 */
package com.velnenor.support.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentActivity;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.views.card.OfflineCardView;

import java.util.Locale;

/**
 * Abstract fragment that can show error UI when there is no network.
 * Needs extend it self to be able to show offline view. {@link #setViewSwitcher(ViewSwitcher)}
 * needs to be called to be able to call {@link #showNoNetworkView()}.
 */
public abstract class AbstractErrorFragment extends AbstractTitleFragment implements ConnectivityListener {

    /**
     * Index of the switcher child that shows normal content; ORDER_ERROR is the index of the error
     * card, so the layout must put the card second.
     */
    private static final int ORDER_ORDINARY_VIEW = 0;
    private static final int ORDER_ERROR = 1;
    /**
     * Null until setViewSwitcher succeeds, and null again after onDestroyView; each show method
     * checks it and throws when it is null.
     */
    private ViewSwitcher mViewSwitcher;

    /**
     * Called when connectivity returns while the error card is showing. Returning true switches
     * back to the ordinary view; false leaves the card visible, although the connectivity listener
     * has already been removed.
     */
    protected abstract boolean onRetainedNetwork();

    /**
     * Class name of the fragment to restore on retry, paired with mTapToRetryData as its string
     * argument; both are written only by showUnexpectedErrorView and read by onRetry.
     */
    private String mTapToRetryFragment;
    private String mTapToRetryData;

    @Override
    public void onDetach() {
        // Unregisters from the main activity so it stops notifying a fragment that is no longer
        // attached; the cast assumes the host is an InDeviceMainActivity.
        super.onDetach();
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the reference so the switcher does not outlive its view hierarchy; show calls
        // after this throw until setViewSwitcher is called again for the new view.
        mViewSwitcher = null;
        super.onDestroyView();
    }

    /**
     * Needs to be called before a call to {@link #showNoNetworkView()}.
     *
     * @param viewSwitcher The {@code ViewSwitcher} that should switch views.
     */
    protected void setViewSwitcher(final ViewSwitcher viewSwitcher) {

        // Child 1 must be an OfflineCardView. Any other type, or no second child, throws a
        // ClassCastException that names what was found, and the field is left unset.
        final View offlineView = viewSwitcher.getChildAt(ORDER_ERROR);
        if (offlineView instanceof OfflineCardView) {
            mViewSwitcher = viewSwitcher;
            // Registers this fragment as the card's listener, so card actions reach this class.
            mOfflineCardView.setListener(this);

        } else {
            throw new ClassCastException("The ViewSwitchers second child has to be an instance of OfflineCardView. Found "
                    + (offlineView != null ? offlineView.getClass().getSimpleName() : "null"));
        }
    }

    /**
     * Show 'No network' view
     */
    protected void showNoNetworkView() {
        if (mViewSwitcher == null) {
            throw new NullPointerException("Calling showNoNetworkView() without calling setViewSwitcher() first");
        }

        // Records whether this call changed the displayed child, so the one-time work below runs
        // only on an actual switch. Example: with child 0 displayed, it becomes 1, the
        // connectivity listener is added and onViewSwitched runs; a second call while child 1
        // shows only refreshes the card message.
        boolean viewSwitched = false;
        int displayedChild = mViewSwitcher.getDisplayedChild();
        if (displayedChild != ORDER_ERROR) {
            mViewSwitcher.setDisplayedChild(ORDER_ERROR);
            viewSwitched = true;
        }
        // Runs on every call, even when the error is already showing, so the card shows the enable
        // Wi-Fi or data message rather than the try again one.
        mOfflineCardView.showEnableWiFiOrData();

        if (viewSwitched) {
            ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);

            onViewSwitched();
        }
        // Logged on each call, including repeat calls while the card was already visible.
        FirebaseHelper.getInstance().logView(getActivity(), "No network");
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // isAdded guards against acting after the fragment has left its activity, since
        // getActivity is used below.
        if (connected && isAdded()) {
            if (mViewSwitcher.getDisplayedChild() == ORDER_ERROR) {
                ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
                // The listener is removed before the subclass is asked, so a false answer still
                // stops further connectivity callbacks.
                if (onRetainedNetwork()) {
                    mViewSwitcher.setDisplayedChild(ORDER_ORDINARY_VIEW);
                }
            }
        }
    }


    /**
     * Shows the same error card with a try again message and keeps the fragment id and data for
     * onRetry. Unlike showNoNetworkView, it registers no connectivity listener, so only a retry
     * leads away from this state.
     */
    protected void showUnexpectedErrorView(String fragmentId, String data) {
        if (mViewSwitcher == null) {
            throw new NullPointerException("Calling showUnexpectedErrorView() without calling setViewSwitcher() first");
        }
        boolean viewSwitched = false;
        int displayedChild = mViewSwitcher.getDisplayedChild();
        if (displayedChild != ORDER_ERROR) {
            mViewSwitcher.setDisplayedChild(ORDER_ERROR);
            viewSwitched = true;
        }
        mTapToRetryFragment = fragmentId;
        mTapToRetryData = data;
        mOfflineCardView.showTryAgain();
        if (viewSwitched) {
            onViewSwitched();
        }
    }

    /**
     * Switches to child 0 and calls onViewSwitched only when another child was showing; calling it
     * while the ordinary view is already up does nothing.
     */
    protected void showOrdinaryView() {
        if (mViewSwitcher == null) {
            throw new NullPointerException("Calling showOrdinaryView() without calling setViewSwitcher() first");
        }

        if (mViewSwitcher.getDisplayedChild() != ORDER_ORDINARY_VIEW) {
            mViewSwitcher.setDisplayedChild(ORDER_ORDINARY_VIEW);
            onViewSwitched();
        }

    }

    @Override
    public void onRetry() {

        FragmentActivity activity = getActivity();

        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the back stack entry named by the
        // stored id is popped together with every entry above it. This relies on
        // showUnexpectedErrorView having stored a fragment id, since equals is called on it below.
        activity.getSupportFragmentManager().popBackStack(mTapToRetryFragment, 1);

        // Search and topic view are rebuilt only when data was stored. With null data, or any
        // class name not listed here, the retry only pops the back stack.
        if (mTapToRetryFragment.equals(SearchFragment.class.getName())
                && mTapToRetryData != null) {
            Bundle args = new Bundle();
            args.putString("SEARCH_QUERY", mTapToRetryData);
            navigateToFragment(SearchFragment.FRAGMENT_ID, args);
        } else if (mTapToRetryFragment.equals(TopicViewFragment.class.getName())
                && mTapToRetryData != null) {
            Bundle args = new Bundle();
            args.putString("topic_view_id", mTapToRetryData);
            // Values that come from the device or from settings are URI-encoded; the fixed labels
            // and the package name are passed as they are.
            args.putString("navigate_from_where",
                    "Error card");
            args.putString("help_app_version",
                    Uri.encode("8.5.4"));
            args.putString("android_version",
                    Uri.encode(Build.VERSION.RELEASE));
            InDeviceApplication application = (InDeviceApplication) activity.getApplicationContext();
            String cdfId = Uri.encode(application.getSettings().getCdfId());
            args.putString("cdfId", cdfId);
            args.putString("commercial_name",
                    Uri.encode(Build.MODEL));
            args.putString("locale",
                    Uri.encode(Locale.getDefault().toString()));
            args.putString("title", "");
            args.putString("source_app_name",
                    getContext().getPackageName());
            navigateToFragment(TopicViewFragment.FRAGMENT_ID, args);
        } else if (mTapToRetryFragment.equals(TopicHelpFragment.class.getName())) {
            DeviceCardHandler.handleDeviceCard(activity,
                    DeviceCard.LAUNCH_TOPIC_HELP,
                    "Error card topic help");
        }
    }

    /**
     * Override to do stuff when the view is switched (e.g. animations)
     */
    protected void onViewSwitched() {
    }
}
