/*
 * Shows a list of offline contact entries, each with a country title and a language body. When a
 * phone number is present, the row also gets a call icon and the number on a second body line.
 * Clicking a row with a non-empty phone pushes the item into a PublishSubject, which forwards it
 * to the observer given to the constructor. On right-to-left devices the number is wrapped by a
 * BidiFormatter, and its alignment is chosen from whether the language text needs bidirectional
 * handling. setData swaps the list and dispatches a DiffUtil result, so only changed rows rebind.
 */
package com.velnenor.support.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.BidiFormatter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.datamodel.ContactUsOfflineItem;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.views.list.BaseHolder;
import com.velnenor.support.views.list.TitleBodyIconsListItemHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.text.Bidi;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ContactUsOfflineRecyclerAdapter extends RecyclerView.Adapter<BaseHolder> {

    private final PublishSubject<ContactUsOfflineItem> mClickedPhone;
    private final Context mContext;
    /**
     * Read once at construction; together with mBidiFormatter it decides the phone wrapping and
     * alignment for every row.
     */
    private final boolean mIsRTL;

    /**
     * Created only when mIsRTL is true and read only under that same check, so it is never
     * dereferenced while null.
     */
    private BidiFormatter mBidiFormatter;

    private List<ContactUsOfflineItem> mContactUsOfflineItems;

    public ContactUsOfflineRecyclerAdapter(Context context, List<ContactUsOfflineItem> offlineData,
                                           DisposableObserver<ContactUsOfflineItem> phoneClickObserver) {
        mContext = context;
        mIsRTL = InDeviceUtils.isRtl(context);
        if (mIsRTL) {
            mBidiFormatter = BidiFormatter.getInstance(Locale.getDefault());
        }
        mContactUsOfflineItems = offlineData;
        mClickedPhone = PublishSubject.create();
        // Subscribing here, before any row exists, lets the observer see every click, because a
        // PublishSubject delivers only to subscribers present when an item is emitted.
        mClickedPhone.subscribe(phoneClickObserver);
    }

    @Override
    public int getItemCount() {
        return mContactUsOfflineItems.size();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        TitleBodyIconsListItemHolder contactUsOfflineHolder = (TitleBodyIconsListItemHolder) holder;
        ContactUsOfflineItem item = mContactUsOfflineItems.get(position);

        contactUsOfflineHolder.getBinding().listItemTitle.setText(item.mCountry);
        contactUsOfflineHolder.getBinding().listItemBody.setText(item.mLanguage);

        if (!TextUtils.isEmpty(item.mPhone)) {
            contactUsOfflineHolder.getBinding().listItemIconLeft
                    .setImageDrawable(mContext.getDrawable(R.drawable.ic_call_black_24dp));
            contactUsOfflineHolder.getBinding().listItemIconLeft.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            String phone = item.mPhone;
            if (mIsRTL) {
                // Wrapping isolates the number's own direction, so its digits and signs keep their
                // order inside surrounding right-to-left text.
                phone = mBidiFormatter.unicodeWrap(phone);
            }

            int textAlignment = getPhoneTextAligment(item);
            contactUsOfflineHolder.getBinding().listItemBodySecond.setTextAlignment(textAlignment);
            contactUsOfflineHolder.getBinding().listItemBodySecond.setVisibility(View.VISIBLE);
            contactUsOfflineHolder.getBinding().listItemBodySecond.setText(phone);
            contactUsOfflineHolder.getBinding().listItemIconRightTouch.setEnabled(false);
        }
        // The listener is reattached on every bind, so a recycled row always emits the item now
        // bound to it; rows without a phone still get a listener, but it emits nothing.
        contactUsOfflineHolder.getBinding().listContainer.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.mPhone)) {
                mClickedPhone.onNext(item);
            }
        });
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemIconHeaderBodyIconBinding binding = ListItemIconHeaderBodyIconBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleBodyIconsListItemHolder(binding);
    }

    /**
     * Sets the data and notifies the RecyclerView of any changes
     *
     * @param data The data to display
     */
    public void setData(final List<ContactUsOfflineItem> data) {
        // The current list is kept as oldData so the callback can compare it against data;
        // calculateDiff runs synchronously here, before the field is replaced.
        final List<ContactUsOfflineItem> oldData = mContactUsOfflineItems;
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                ContactUsOfflineItem oldItem = oldData.get(oldItemPosition);
                ContactUsOfflineItem newItem = data.get(newItemPosition);
                return areContentsTheSameBase(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                ContactUsOfflineItem oldItem = oldData.get(oldItemPosition);
                ContactUsOfflineItem newItem = data.get(newItemPosition);
                // Rows count as the same entry when their phone strings are equal; Objects.equals
                // also treats two null phones as equal, so phoneless rows match each other.
                return Objects.equals(oldItem.mPhone, newItem.mPhone);
            }

            @Override
            public int getNewListSize() {
                return data.size();
            }

            @Override
            public int getOldListSize() {
                return oldData.size();
            }

            private boolean areContentsTheSameBase(ContactUsOfflineItem oldItem,
                                                   ContactUsOfflineItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        // The list is replaced before dispatchUpdatesTo, so the insert, remove and change
        // notifications it fires meet an adapter whose getItemCount and onBindViewHolder already
        // read the new data.
        mContactUsOfflineItems = data;

        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Picks the phone line's alignment from the language text rather than from the number.
     * Bidi.requiresBidi is true when the text has characters needing bidirectional analysis, such
     * as right-to-left script. On an RTL device, a language written in such script gives
     * VIEW_START and a plain Latin one like "English" gives VIEW_END; on an LTR device the two
     * results swap. An empty language has no such characters, so it gives VIEW_END on RTL and
     * VIEW_START on LTR.
     */
    private int getPhoneTextAligment(ContactUsOfflineItem serviceItem) {
        char[] charArray = serviceItem.mLanguage.toCharArray();

        if (mIsRTL) {
            if (Bidi.requiresBidi(charArray, 0, charArray.length)) {
                return View.TEXT_ALIGNMENT_VIEW_START;
            } else {
                return View.TEXT_ALIGNMENT_VIEW_END;
            }
        } else {
            if (Bidi.requiresBidi(charArray, 0, charArray.length)) {
                return View.TEXT_ALIGNMENT_VIEW_END;
            } else {
                return View.TEXT_ALIGNMENT_VIEW_START;
            }
        }
    }
}
