/*
 * Binds an array of sticker drawable ids into a RecyclerView row of images, one item per id, and
 * keeps one position highlighted. A tap records the new position, rebinds every row so the
 * highlight moves, and then reports the position to StickersCallback.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdarix.uhome.goodtaste.R;

/** The row of stickers (position 0: none); a tap hands the position to the callback. */
public class StickersFilterAdapter extends RecyclerView.Adapter<StickersFilterAdapter.Holder> {

    private final int[] stickers;
    private final StickersCallback callback;
    /**
     * Highlighted position; it starts at 0, so the first item is selected before any tap.
     */
    private int selected;

    public StickersFilterAdapter(int[] stickers, StickersCallback callback) {
        this.stickers = stickers;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.image.setImageResource(stickers[position]);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read when the tap happens, not the
                // bound position, which can be stale once rows have moved.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                callback.onStickersClick(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_sticker);
        }
    }
}
