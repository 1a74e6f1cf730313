// Stand-in for the photo picker's activity: it lists the images on the device (MediaStore),
// newest first; a tap chooses or unchooses one, up to the most given, and "OK" returns the
// chosen files' paths in "data".
package com.wq.photo;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    public static final String MAX_COUNT = "max_count";
    public static final String COLUMNS = "columns";
    public static final String BAR_COLOR = "bar_color";

    private final ArrayList<String> mChosen = new ArrayList<>();
    private int mMaxCount;
    private TextView mCount;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(MAX_COUNT, 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(getIntent().getIntExtra(BAR_COLOR, Color.DKGRAY));
        mCount = new TextView(this);
        mCount.setTextColor(Color.WHITE);
        mCount.setPadding(24, 0, 24, 0);
        bar.addView(mCount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", mChosen));
                finish();
            }
        });
        bar.addView(ok);
        root.addView(bar);

        final int columns = getIntent().getIntExtra(COLUMNS, 3);
        final int side = getResources().getDisplayMetrics().widthPixels / columns;
        mAdapter = new ArrayAdapter<String>(this, 0, listImages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(side, side));
                image.setPadding(6, 6, 6, 6);
                // a chosen image is framed in orange and dimmed
                boolean chosen = mChosen.contains(getItem(position));
                image.setBackgroundColor(chosen ? Color.rgb(255, 140, 0) : Color.TRANSPARENT);
                image.setAlpha(chosen ? 0.6f : 1f);
                Glide.with(PhotoPickerActivity.this).load(new File(getItem(position))).centerCrop().into(image);
                return image;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mAdapter.getItem(position);
                if (!mChosen.remove(path) && mChosen.size() < mMaxCount) {
                    mChosen.add(path);
                }
                showCount();
                mAdapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        mCount.setText(mChosen.size() + "/" + mMaxCount);
    }

    private ArrayList<String> listImages() {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
