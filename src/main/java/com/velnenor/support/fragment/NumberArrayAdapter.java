/*
 * List adapter that shows phone-number strings with a call icon and reports each tapped number, on
 * the main thread, to the observer passed to the constructor.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.text.BidiFormatter;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.views.list.TitleLeftIconListItemHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Locale;

public class NumberArrayAdapter extends ArrayAdapter<String> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final boolean mIsRTL;
    private BidiFormatter mBidiFormatter;
    /**
     * Tap events pass through this subject. The constructor subscribes the caller's observer once,
     * so disposing that observer stops delivery for the adapter's whole life.
     */
    private final PublishSubject<String> mClickedContact;

    public NumberArrayAdapter(Context context, DisposableObserver<String> clickedCountries) {
        super(context, 0);
        mContext = context;
        mIsRTL = InDeviceUtils.isRtl(context);
        // The formatter exists only in right-to-left layouts, and getView reads it only under the
        // same flag.
        if (mIsRTL) {
            mBidiFormatter = BidiFormatter.getInstance(Locale.getDefault());
        }
        mInflater = LayoutInflater.from(context);
        mClickedContact = PublishSubject.create();
        mClickedContact.observeOn(AndroidSchedulers.mainThread())
            .subscribe(clickedCountries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row for every position and ignores convertView, so rows are never
        // recycled.
        final ListItemIconHeaderBodyIconBinding listItemBinding =
                ListItemIconHeaderBodyIconBinding.inflate(mInflater, parent, false);
        final String item = getItem(position);
        String textValue = item;
        if (mIsRTL) {
            // Wrapping keeps a left-to-right number such as +1 555 0100 in its order inside a
            // right-to-left row.
            textValue = mBidiFormatter.unicodeWrap(textValue);
        }
        TitleLeftIconListItemHolder viewHolder = new TitleLeftIconListItemHolder(listItemBinding);
        viewHolder.getBinding().listItemTitle.setText(textValue);
        viewHolder.getBinding().listItemIconLeft.setImageDrawable((mContext.getDrawable(R.drawable.ic_call_black_24dp)));
        // The listener captures the original item rather than the wrapped text, so observers
        // receive the number without any direction marks.
        viewHolder.getBinding().getRoot().setOnClickListener(when -> mClickedContact.onNext(item));
        return viewHolder.getBinding().getRoot();
    }


}
