/*
 * Lists ThumbnailItem previews with their names in a RecyclerView and keeps at most one of them
 * highlighted. Each bind sets the picture, the name and the selected state. A tap stores the
 * tapped position and rebinds all rows so only that one shows as selected. It then passes the
 * item's filter and position to ThumbnailCallback.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;

import java.util.List;

/** The row of filter previews, each with its name; a tap hands the filter to the callback. */
public class ThumbnaiAdapter extends RecyclerView.Adapter<ThumbnaiAdapter.Holder> {

    private final List<ThumbnailItem> items;
    private final ThumbnailCallback callback;
    /**
     * -1 matches no position, so no thumbnail is highlighted until the first tap.
     */
    private int selected = -1;

    public ThumbnaiAdapter(List<ThumbnailItem> items, ThumbnailCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ThumbnailItem item = items.get(position);
        holder.image.setImageBitmap(item.getImage());
        holder.name.setText(item.getName());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken from the holder at tap time, since the position given to
                // this bind may be out of date by then; the filter comes from the item captured at
                // bind.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                callback.onThumbnailClick(item.getFilter(), selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_thumbnail);
            name = (TextView) view.findViewById(R.id.tv_thumbnail_name);
        }
    }
}
