/*
 * Screen shown while offline that remembers where the user was heading and goes there once
 * connectivity returns. Its arguments name the destination: a device card, a fragment or a URL. On
 * attach the fragment registers itself as a back-press and connectivity listener. On the first
 * connected event it removes itself from the back stack and launches that destination, deferring
 * the launch to the next onResume if the fragment is not resumed at that moment.
 */
package com.velnenor.support.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.databinding.FragmentNoNetworkBinding;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.FirebaseHelper;

public class NoNetworkFragment extends AbstractTitleFragment implements
    OnBackPressedListener, ConnectivityListener {

  @Nullable
  private FragmentNoNetworkBinding fragmentBinding;

  /**
   * Valid only between onCreateView and onDestroyView. Outside that window it throws rather than
   * returning null.
   */
  private FragmentNoNetworkBinding getBinding() {
    if (fragmentBinding != null) {
      return fragmentBinding;
    }

    throw new NullPointerException("Binding is accessed after onDestroyView()");
  }

  public static final String FRAGMENT_ID = NoNetworkFragment
      .class.getCanonicalName();


  public static final String EXTRA_DEVICE_CARD_NAME = "deviceCardName";
  public static final String EXTRA_DATA = "data";
  public static final String EXTRA_DEST_FRAGMENT = "fragment";
  public static final String EXTRA_DEST_URL = "web";

  /**
   * Set when connectivity returns while the fragment is not resumed, whatever the destination;
   * onResume consumes it.
   */
  private boolean mPendingHandleDeviceCard;
  private DeviceCard mDeviceCard;
  private Uri mData;
  private String mFragment;
  private String mUrl;

  /**
   * The casts below require the host to be both an AbstractNavigateActivity and an
   * InDeviceMainActivity; any other host throws ClassCastException on attach.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    inject(this);
    ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey(EXTRA_DEVICE_CARD_NAME)) {
        // DeviceCard.valueOf throws IllegalArgumentException when the stored name matches no
        // constant, and NullPointerException when the stored value is null.
        mDeviceCard = DeviceCard.valueOf(args.getString(EXTRA_DEVICE_CARD_NAME));
      }
      if (args.containsKey(EXTRA_DATA)) {
        mData = args.getParcelable(EXTRA_DATA);
      }
      if (args.containsKey(EXTRA_DEST_FRAGMENT)) {
        mFragment = args.getString(EXTRA_DEST_FRAGMENT);
      }
      if (args.containsKey(EXTRA_DEST_URL)) {
        mUrl = args.getString(EXTRA_DEST_URL);
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    fragmentBinding = FragmentNoNetworkBinding.inflate(inflater, container, false);

    return fragmentBinding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getBinding().offlineCard.showEnableWiFiOrData();
    getBinding().offlineCard.setListener(NoNetworkFragment.this);
  }

  @Override public void onResume() {
    super.onResume();
    if (mPendingHandleDeviceCard) {
      // The launch is posted rather than run inline. isResumed is checked again because the
      // fragment may pause before the posted task runs. The flag is cleared either way, so a
      // skipped launch is not retried.
      new Handler().post(() -> {
        if (isResumed()) {
          launch();
        }
      });
      mPendingHandleDeviceCard = false;
    }
    FirebaseHelper.getInstance().logView(getActivity(), "Support No network fragment");
  }

  @Override
  public void onDestroyView() {
    // The card's listener is detached before the view is destroyed, so the card no longer refers
    // back to this fragment.
    getBinding().offlineCard.setListener(null);
    super.onDestroyView();
    if (fragmentBinding != null) {
      fragmentBinding = null;
    }
  }

  @Override
  public void onDetach() {
    AbstractNavigateActivity base = getBaseActivity();
    if (base != null) {
      base.removeOnBackPressedListeners(this);
    }
    ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
    super.onDetach();
  }

  @Override public boolean canGoBack() {
    return isAdded();
  }

  /**
   * Always consumes the press: pops the parent back stack if it has entries, otherwise finishes
   * the activity.
   */
  @Override public boolean onBackPressed() {
    FragmentManager manager = getParentFragmentManager();
    Activity activity = getActivity();
    if (manager.getBackStackEntryCount() > 0) {
      manager.popBackStack();
    } else {
      activity.finish();
    }

    return true;
  }

  @Override public void onConnectivityChanged(boolean isConnected) {
    // Unregisters on the first connected event so the destination is launched at most once.
    // Disconnect events and events arriving after the fragment is removed are ignored.
    if (isConnected && isAdded()) {
      ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
      retainedNetwork();
    }
  }

  private ClickAction getOnRetryAction() {
    return this::onRetry;
  }

  /**
   * Destinations are tried in a fixed priority: device card, then fragment name, then URL; with
   * none of them it only pops. Each branch pops this fragment immediately before navigating, so
   * the new screen does not stack on top of it.
   */
  private void launch() {
    FragmentActivity activity = getActivity();
    FragmentManager manager = getParentFragmentManager();
    Bundle bundle = new Bundle();

    if (mDeviceCard != null) {
      manager.popBackStackImmediate();
      DeviceCardHandler.handleDeviceCard(
          activity,
          mDeviceCard,
          mData,
          null,
          getClass().getSimpleName()
      );
    } else if (mFragment != null) {
      manager.popBackStackImmediate();
      bundle.putString("navigate_from_where", "No network");
      navigateToFragment(mFragment, bundle);
    } else if (mUrl != null) {
      manager.popBackStackImmediate();
      // The retry action handed over with the URL calls onRetry on this fragment.
      goToUrl(mUrl, getOnRetryAction());
    } else {
      manager.popBackStackImmediate();
    }
  }

  private void retainedNetwork() {
    if (isResumed()) {
      launch();
    } else {
      mPendingHandleDeviceCard = true;
    }
  }
}
