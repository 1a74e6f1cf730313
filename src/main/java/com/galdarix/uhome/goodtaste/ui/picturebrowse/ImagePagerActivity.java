/*
 * Shows a list of image URLs in a ViewPager. An inner PagerAdapter creates one full-screen
 * ImageView per page and loads it through ImageDownLoader with a placeholder and an error image.
 * Each page change rewrites the position label, and the label is also set once after jumping to
 * the start page.
 */
package com.galdarix.uhome.goodtaste.ui.picturebrowse;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;

import java.util.ArrayList;

/**
 * Pages through the images of the extra "image_urls", starting at "image_index", each shown whole
 * on black with its place ("2 / 5") below.
 */
public class ImagePagerActivity extends FragmentActivity {

    private ArrayList<String> mUrls;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        mUrls = getIntent().getStringArrayListExtra("image_urls");
        mIndex = (TextView) findViewById(R.id.tv_image_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Jumps without animation. getCurrentItem() then gives the page the pager settled on,
        // since ViewPager clamps an out-of-range start: 9 with 5 images becomes index 4, labelled
        // with 5 and 5.
        int start = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(start, false);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions are 0-based, so page index 1 of 5 URLs passes 2 and 5 to the format string.
        mIndex.setText(getString(R.string.image_pager_index, position + 1, mUrls.size()));
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePagerActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // no centerCrop(): the image is fitted to the screen, not cropped
            ImageDownLoader.with(ImagePagerActivity.this).load(mUrls.get(position))
                    .placeholder(R.drawable.showba_defalt_image_bg).error(R.drawable.default_error).into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added by instantiateItem, which lets the pager drop pages far from
            // the current one.
            container.removeView((View) object);
        }
    }
}
