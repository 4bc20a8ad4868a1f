/*
 * Shows a fixed, vertical list of seven ListItem rows built in code, one for each ListItem
 * constructor form plus a null title and a null message case, through ListShowroomAdapter.
 * onAttach injects dependencies and keeps the Context. onCreateView inflates the binding and
 * registers this fragment as a back stack listener. onViewCreated sets up the RecyclerView, and
 * onDestroyView unregisters the listener and drops the binding. While registered, each back stack
 * change turns the action bar's Up arrow on or off.
 */
package com.velnenor.support.fragment.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnenor.support.R;
import com.velnenor.support.adapter.ListShowroomAdapter;
import com.velnenor.support.databinding.RecyclerViewBinding;
import com.velnenor.support.fragment.AbstractTitleFragment;

import java.util.ArrayList;
import java.util.List;

public class ShowroomListFragment extends AbstractTitleFragment implements FragmentManager.OnBackStackChangedListener {

    /**
     * The fully qualified class name, usable as a tag when adding this fragment.
     */
    public static final String FRAGMENT_ID = ShowroomListFragment.class.getName();
    private String mLorem = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliquaLorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliquaLorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua";
    /**
     * Field initialisers run in order, so mLorem is already set when mTitle and mBody are built
     * from it.
     */
    private String mTitle = "Title " + mLorem;
    private String mBody = "Body " + mLorem;
    private Context mContext;
    private RecyclerViewBinding fragmentBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach and before any view exists, so injected fields are
        // ready when the view callbacks run.
        inject(this);
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentBinding = RecyclerViewBinding.inflate(inflater, container, false);

        // The registration made here is removed in onDestroyView; each new view registers again,
        // balanced by that removal.
        getParentFragmentManager().addOnBackStackChangedListener(this);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Uses the Context stored in onAttach, which is set before this callback runs.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        getBinding().recyclerView.addItemDecoration(dividerItemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);

        // Nested scrolling is turned off for this RecyclerView.
        getBinding().recyclerView.setNestedScrollingEnabled(false);

        List<ListItem> list = new ArrayList<>();
        // Title only: the message becomes "" and both icons are UNKNOWN (-1).
        list.add(new ListItem(mTitle));
        list.add(new ListItem(mTitle, mBody));
        // A null title reaches the adapter unchanged, with the message still present.
        list.add(new ListItem(null, mBody));
        list.add(new ListItem(mTitle, mBody, R.drawable.ic_android_black_24dp));
        // The only row with both a left and a right icon set.
        list.add(new ListItem(mTitle, mBody, R.drawable.ic_android_black_24dp, R.drawable.ic_android_black_24dp));
        // The avatar form sets the left icon, leaves the right at UNKNOWN and sets the avatar flag
        // to true.
        list.add(new ListItem(mTitle, mBody, R.drawable.ic_android_black_24dp, true));
        // A null message is passed through as is, with a title and a left icon.
        list.add(new ListItem(mTitle, null, R.drawable.ic_android_black_24dp));


        ListShowroomAdapter adapter = new ListShowroomAdapter(list);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public CharSequence getTitle() {
        return "List test";
    }

    @Override
    public void onBackStackChanged() {
        // Guards against callbacks arriving while the fragment is not attached to an activity.
        if (isAdded()) {
            // The cast assumes the host is an AppCompatActivity; any other host type throws
            // ClassCastException here.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // The Up arrow shows only when the stack has entries: a count of 1 gives true, and
                // a count of 0 gives false.
                actionBar.setDisplayHomeAsUpEnabled(getParentFragmentManager().getBackStackEntryCount() > 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before super.onDestroyView so back stack changes stop reaching this
        // fragment once its view is gone.
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
        if (fragmentBinding != null) {
            // Clearing the binding makes any later getBinding call throw instead of touching a
            // destroyed view.
            fragmentBinding = null;
        }
    }

    /**
     * Returns the live binding and throws between onDestroyView and the next onCreateView.
     */
    private RecyclerViewBinding getBinding() {
        if (fragmentBinding != null) {
            return fragmentBinding;
        }
        throw new NullPointerException("Binding is accessed after onDestroyView()");
    }
}
