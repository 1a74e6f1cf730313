/*
 * Adapts a list of HotKey objects to an AdapterView of text cells, each showing the key's name.
 * Tapping a cell passes that name to RecipeSearchInterface.onSearchHotkey. updateHotKeyList swaps
 * in a new list and refreshes the view.
 */
package com.galdarix.uhome.goodtaste.ui.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.ui.recipe.RecipeSearchInterface;

import java.util.List;

/**
 * The hot keys of the search screen; a tap searches the key.
 */
public class HotKeyAdapter extends BaseAdapter {

    private final Context mContext;
    private final RecipeSearchInterface mRecipeSearchInterface;
    private List<HotKey> mHotKeyList;

    public HotKeyAdapter(Context context, List<HotKey> hotKeyList, RecipeSearchInterface itf) {
        mContext = context;
        mHotKeyList = hotKeyList;
        mRecipeSearchInterface = itf;
    }

    public void updateHotKeyList(List<HotKey> hotKeyList) {
        // Keeps the caller's list itself, not a copy; the next refresh shows whatever it holds.
        mHotKeyList = hotKeyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHotKeyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotKeyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; the cast relies on item_hot_key's root being a
        // TextView.
        TextView key = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_hot_key, parent, false));
        final String name = mHotKeyList.get(position).getName();
        key.setText(name);
        // The listener is set on every bind, so a recycled cell searches its current key, which is
        // captured in name.
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecipeSearchInterface.onSearchHotkey(name);
            }
        });
        return key;
    }
}
