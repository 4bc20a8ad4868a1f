/*
 * Shows a list of storage figures and a button that opens the system storage manager. onAttach
 * injects dependencies and onCreateView inflates the view binding. onViewCreated then sets up the
 * RecyclerView, wires the button, and subscribes to StorageFetcher, whose results are built on an
 * I/O thread and delivered on the main thread. The first emitted list creates the adapter, and
 * later lists replace its data. Taps on memory rows open storage settings. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.adapter.StorageAdapter;
import com.velnenor.support.databinding.FragmentStorageBinding;
import com.velnenor.support.datamodel.DeviceInfoItem;
import com.velnenor.support.datamodel.DeviceInfoItemId;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.StorageFetcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that shows storage information.
 */
public class StorageFragment extends AbstractTitleFragment {

    /**
     * TAG holds the short class name while FRAGMENT_ID holds the fully qualified one, so the two
     * values differ.
     */
    public static final String TAG = StorageFragment.class.getSimpleName();
    public static final String FRAGMENT_ID = StorageFragment.class.getName();
    /**
     * Filled by inject(this) in onAttach, so it is set before the button's click listener can run.
     */
    @Inject
    PackageManager mPackageManager;
    private Observable<List<DeviceInfoItem>> mStorageObservable;

    private FragmentStorageBinding fragmentBinding;

    private FragmentStorageBinding getBinding() {
        // Any access outside the onCreateView to onDestroyView window fails immediately, with a
        // message naming the cause.
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        fragmentBinding = FragmentStorageBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().storageList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off nested scrolling for the list, leaving scroll gestures to any enclosing scroll
        // container in the layout.
        getBinding().storageList.setNestedScrollingEnabled(false);
        setClickListener(getBinding().button1);
        disableRecyclerAnimation();
        // This runs on every onViewCreated, so a recreated view gets a fresh observable and
        // subscription. Its list has no adapter yet, so the first result builds a new one.
        observeStorage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the storage settings screen logs another view.
        FirebaseHelper.getInstance().logView(getActivity(), "Storage");
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.storage_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the reference lets the view hierarchy be released, and any later getBinding
        // call throws.
        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    private void createStorageObservable(Context context) {
        // The application context is passed, so the observable keeps no reference to the hosting
        // activity.
        mStorageObservable = StorageFetcher.getStorageInfo(context.getApplicationContext());
    }

    private void observeStorage() {
        createStorageObservable(getContext());
        StorageObserver updatePageObserver = new StorageObserver();
        // The observer is added to mCompositeDisposables before subscribing, so it is in the set
        // from the first moment it can receive items.
        mCompositeDisposables.add(updatePageObserver);
        // subscribeOn moves the fetch off the main thread, and observeOn makes onNext run on the
        // main thread, where the RecyclerView may be touched.
        mStorageObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(updatePageObserver);
    }

    private void setClickListener(View button) {
        // The intent is checked with InDeviceUtils before it is started, because starting an
        // activity with no handler throws. When there is no handler, the device-card fallback
        // opens storage settings instead. The click is logged in both branches.
        button.setOnClickListener(v -> {
            Intent intent = new Intent(StorageManager.ACTION_MANAGE_STORAGE);
            if (InDeviceUtils.checkIfReceiverExist(intent, mPackageManager)) {
                startActivity(intent);
            } else { //Just in case the activity does not exist
                DeviceCardHandler.handleDeviceCard(getContext(),
                        DeviceCard.LAUNCH_STORAGE_SETTINGS, "Storage");
            }
            FirebaseHelper.getInstance().logEvent("Click",
                    "Free up storage");
        });
    }

    private void disableRecyclerAnimation() {
        RecyclerView.ItemAnimator animator = getBinding().storageList.getItemAnimator();
        // Only SimpleItemAnimator offers this switch; a null or other animator is left unchanged.
        // With change animations off, rows updated through setData redraw in place without a
        // cross-fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private class StorageObserver extends DefaultObserver<List<DeviceInfoItem>> {

        @Override
        public void onNext(@NonNull List<DeviceInfoItem> deviceInfoItems) {
            // The adapter on the list decides the path. It is null on the first emission for this
            // view, so the adapter is built once with its click observer. Every later list goes
            // through setData instead of replacing the adapter.
            StorageAdapter adapter = ((StorageAdapter) getBinding().storageList.getAdapter());

            if (adapter == null) {
                ClickObserver clickObserver = new ClickObserver();
                mCompositeDisposables.add(clickObserver);
                adapter = new StorageAdapter(deviceInfoItems, clickObserver);
                getBinding().storageList.setAdapter(adapter);
            } else {
                adapter.setData(deviceInfoItems);
            }
        }
    }

    private class ClickObserver extends DefaultObserver<DeviceInfoItem> {

        @Override
        public void onNext(@NonNull DeviceInfoItem deviceInfoItem) {
            // Only the internal data, SD card and total memory rows react; taps on any other item
            // do nothing and are not logged. For example, a tap on a MEMORY_SD_CARD row opens
            // storage settings and logs the label MEMORY_SD_CARD.
            if (DeviceInfoItemId.MEMORY_INTERNAL_DATA.equals(deviceInfoItem.id) ||
                    DeviceInfoItemId.MEMORY_SD_CARD.equals(deviceInfoItem.id) ||
                    DeviceInfoItemId.MEMORY_TOTAL.equals(deviceInfoItem.id)) {
                DeviceCardHandler.handleDeviceCard(getContext(),
                        DeviceCard.LAUNCH_STORAGE_SETTINGS, "Storage");
                FirebaseHelper.getInstance().logEvent("Click",
                        String.valueOf(deviceInfoItem.id.name()));
            }
        }
    }
}
