/*
 * Shows a list of ListItem objects, each drawn in one of several layouts chosen from the item's
 * content. getItemViewType maps every item to an int type through ListItemType. onCreateViewHolder
 * inflates the same icon, header, body and icon layout for every type, and ListItemFactory wraps
 * it in the holder class for that type. onBindViewHolder works out the enum type again for the
 * item, casts the holder to the matching class and fills in its title, message and icons, so the
 * factory and the casts must agree for each type.
 */
package com.velnenor.support.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.fragment.list.ListItem;
import com.velnenor.support.views.list.BaseHolder;
import com.velnenor.support.views.list.ListItemFactory;
import com.velnenor.support.views.list.ListItemType;
import com.velnenor.support.views.list.TitleBodyAvatarListItemHolder;
import com.velnenor.support.views.list.TitleBodyIconsListItemHolder;
import com.velnenor.support.views.list.TitleBodyLeftIconListItemHolder;
import com.velnenor.support.views.list.TitleBodyListItemHolder;
import com.velnenor.support.views.list.TitleLeftIconListItemHolder;
import com.velnenor.support.views.list.TitleListItemHolder;

import java.util.List;

/**
 * Adapter showing list items of the different list item types.
 */
public class ListShowroomAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Set once in the constructor and never replaced; the adapter sends no notifications for the
     * list.
     */
    @NonNull
    private final List<ListItem> mListItems;

    public ListShowroomAdapter(@NonNull List<ListItem> listItems) {
        super();
        mListItems = listItems;
    }

    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ListItemIconHeaderBodyIconBinding binding = ListItemIconHeaderBodyIconBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType is the value returned by getItemViewType, so the holder class the factory
        // builds must be the one the bind switch casts to for that type.
        return ListItemFactory.createHolderFromType(viewType, binding);
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    @Override public int getItemViewType(int position) {
        // This int and the enum from getTypeFromItem in onBindViewHolder must describe the same
        // type for a given item, or the cast in the bind switch fails.
        return ListItemType.getTypeIntFromItem(mListItems.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        final ListItem item = mListItems.get(position);
        final ListItemType type = ListItemType.getTypeFromItem(item);
        // Each case casts the holder to its own class; a holder of another class throws
        // ClassCastException.
        switch (type) {
            case BODY_ONLY:
                ((TitleListItemHolder) holder).getBinding().listItemBody.setText(item.getMessage());
                break;
            case TITLE_ONLY:
                ((TitleListItemHolder) holder).getBinding().listItemTitle.setText(item.getTitle());
                break;
            case TITLE_AND_BODY:
                final TitleBodyListItemHolder titleBodyHolder = (TitleBodyListItemHolder) holder;
                 titleBodyHolder.getBinding().listItemTitle.setText(item.getTitle());
                 titleBodyHolder.getBinding().listItemBody.setText(item.getMessage());
                break;
            case TITLE_LEFT_ICON:
                final TitleLeftIconListItemHolder titleLeftIconHolder = (TitleLeftIconListItemHolder) holder;
                titleLeftIconHolder.getBinding().listItemTitle.setText(item.getTitle());
                titleLeftIconHolder.getBinding().listItemIconLeft.setImageDrawable(titleLeftIconHolder.itemView.getContext().getDrawable(item.getIconIdLeft()));
                break;
            case TITLE_BODY_LEFT_ICON:
                final TitleBodyLeftIconListItemHolder titleBodyLeftIconHolder = (TitleBodyLeftIconListItemHolder) holder;
                titleBodyLeftIconHolder.getBinding().listItemTitle.setText(item.getTitle());
                titleBodyLeftIconHolder.getBinding().listItemBody.setText(item.getMessage());
                titleBodyLeftIconHolder.getBinding().listItemIconLeft.setImageDrawable(titleBodyLeftIconHolder.itemView.getContext().getDrawable(item.getIconIdLeft()));
                break;
            case TITLE_BODY_LEFT_RIGHT_ICON:
                final TitleBodyIconsListItemHolder titleBodyIconsHolder = (TitleBodyIconsListItemHolder) holder;
                titleBodyIconsHolder.getBinding().listItemTitle.setText(item.getTitle());
                titleBodyIconsHolder.getBinding().listItemBody.setText(item.getMessage());
                // One drawable from the left icon id is loaded and set on both the left and the
                // right icon views.
                final Drawable iconDrawable = titleBodyIconsHolder.itemView.getContext().getDrawable(item.getIconIdLeft());
                titleBodyIconsHolder.getBinding().listItemIconLeft.setImageDrawable(iconDrawable);
                titleBodyIconsHolder.getBinding().listItemIconRight.setImageDrawable(iconDrawable);
                break;
            case AVATAR:
                final TitleBodyAvatarListItemHolder avatarHolder = (TitleBodyAvatarListItemHolder) holder;
                avatarHolder.getBinding().listItemTitle.setText(item.getTitle());
                avatarHolder.getBinding().listItemBody.setText(item.getMessage());
                avatarHolder.getBinding().listItemIconLeft.setImageDrawable(avatarHolder.itemView.getContext().getDrawable(item.getIconIdLeft()));
                break;
            default:
                // Reached only for a type that has no case above.
                throw new IllegalArgumentException("Holder was of unknown type! This shouldn't happen!");
        }
        // A listener, even an empty one, marks the row clickable, and it replaces any listener
        // left on a recycled row.
        holder.itemView.setOnClickListener(v -> {});
    }
}
