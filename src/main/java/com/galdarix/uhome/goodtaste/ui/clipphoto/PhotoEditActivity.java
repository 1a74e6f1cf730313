/*
 * Shows a photo with a row of filter thumbnails and passes the chosen filtered image to the
 * sticker screen. The photo comes from the first path in a serialized string list in the launching
 * intent, or from a fallback drawable, and is scaled against the screen width. initFilt must run
 * before initDatas, which renders one 100x100 thumbnail per filter group into items, and initDatas
 * must run before initView, which hands bitmap and items to the views. Tapping a thumbnail applies
 * its group to the preview and saves the result, updating filePath. tv_text sends filePath to
 * SecpcialPhotoActivity, waiting first for any outstanding saves.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.clipphoto.adapter.ThumbnaiAdapter;
import com.galdarix.uhome.goodtaste.ui.clipphoto.adapter.ThumbnailCallback;
import com.galdarix.uhome.goodtaste.ui.clipphoto.adapter.ThumbnailItem;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.af;
import jp.co.cyberagent.android.gpuimage.ah;
import jp.co.cyberagent.android.gpuimage.ar;
import jp.co.cyberagent.android.gpuimage.cc;
import jp.co.cyberagent.android.gpuimage.ce;
import jp.co.cyberagent.android.gpuimage.dj;
import jp.co.cyberagent.android.gpuimage.l;
import jp.co.cyberagent.android.gpuimage.v;

public class PhotoEditActivity extends BaseActivity implements View.OnClickListener,ThumbnailCallback{

    private RecyclerView recyclerView;
    private DisplayMetrics dm;
    /**
     * Index i here, items position i and entry i of the gpuime_name string array all describe the
     * same filter, so all three must stay in the same order.
     */
    private List<ar> gpuImageFilterGroups = new ArrayList<ar>();
    private List<ThumbnailItem> items = new ArrayList<ThumbnailItem>();
    /**
     * One renderer is shared by every thumbnail, so getFilterBitMap sets both its image and its
     * filter on each call.
     */
    private GPUImage gpuImage;
    private GPUImageView gpuImageView;
    private String imagePath;
    /**
     * bitmapLocal is the decoded source and bitmap its scaled copy; onDestroy recycles both.
     */
    private Bitmap bitmap,bitmapLocal;
    private static final String SER_KEY = "ser_key";
    private static final String PATH = "path";
    /**
     * Starts as the source path and is replaced by the path of each filtered image once it is
     * saved.
     */
    String filePath;
    /**
     * Matched in onActivityResult to recognise the return from SecpcialPhotoActivity.
     */
    private final int requestCode =1000;
    private static final int START_FILTER = 100;
    // Filtered images still being saved, and whether tv_text was tapped while one was.
    private int savesPending;
    private boolean nextPending;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        showToolbar();
        setToolbarTitle(getString(R.string.secpcial_name));
        initFilt();
        initDatas();
        initView();
        MobEventUtil.onEvent(this,"1046008015");
    }


    /**
     * Nine groups are built, each from a fresh list so no group shares a list with another; the
     * order of the add calls fixes each group's thumbnail position.
     */
    private void initFilt() {

        List<ah> filterBeforeList = null;

        filterBeforeList = new LinkedList<ah>();
        filterBeforeList.add(new l(0.0f));
        filterBeforeList.add(new v(1f));
        filterBeforeList.add(new cc(1f));
        filterBeforeList.add(new dj(5000f, 0f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));

        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0f));
        filterBeforeList.add(new v(1f));
        filterBeforeList.add(new cc(0.7f));
        filterBeforeList.add(new dj(5000f, -55f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));

        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0.05f));
        filterBeforeList.add(new v(1f));
        filterBeforeList.add(new cc(1f));
        filterBeforeList.add(new dj(5000f, 15f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));

        // Unlike the others, this group holds a single filter built without arguments.
        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new ce());
        gpuImageFilterGroups.add(new ar(filterBeforeList));


        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0.1f));
        filterBeforeList.add(new v(0.9f));
        filterBeforeList.add(new cc(1f));
        filterBeforeList.add(new dj(5000f, 58f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));


        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0.13f));
        filterBeforeList.add(new v(1f));
        filterBeforeList.add(new cc(1f));
        filterBeforeList.add(new dj(5000f, 58f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));

        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0.15f));
        filterBeforeList.add(new v(1f));
        filterBeforeList.add(new cc(1f));
        filterBeforeList.add(new dj(5000f, 0f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));


        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0f));
        filterBeforeList.add(new v(1f));
        filterBeforeList.add(new cc(1f));
        filterBeforeList.add(new dj(5000f, 15f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));

        filterBeforeList = new LinkedList<>();
        filterBeforeList.add(new l(0f));
        filterBeforeList.add(new v(0.94f));
        filterBeforeList.add(new cc(0.85f));
        filterBeforeList.add(new dj(5000f, -6f));
        filterBeforeList.add(new af(0f));
        gpuImageFilterGroups.add(new ar(filterBeforeList));

    }

    private void initView(){
        dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        // Holds widthPixels despite its name, so the preview becomes a square as wide as the
        // screen.
        int heightPixels = dm.widthPixels;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(heightPixels,heightPixels);
        gpuImageView = (GPUImageView)findViewById(R.id.gpuimage);
        gpuImageView.setLayoutParams(params);
        // bitmap must already have been set by initDatas.
        gpuImageView.setImage(bitmap);
        TextView tvText =(TextView) findViewById(R.id.tv_text);
        tvText.setOnClickListener(this);
        recyclerView = (RecyclerView)findViewById(R.id.hs_scrollview);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, giving a sideways-scrolling thumbnail strip.
        linearLayoutManager.setOrientation(0);
        linearLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        ThumbnaiAdapter thumbnaiAdapter = new ThumbnaiAdapter(items,this);
        recyclerView.setAdapter(thumbnaiAdapter);

    }


    private void initDatas(){

        gpuImage = new GPUImage(this);
        dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        Bundle bundle = getIntent().getExtras();
        // Only the first entry of the list is used as the source image.
        ArrayList<String> list = (ArrayList<String>) bundle.getSerializable(SER_KEY);
        if(list!= null) {
            imagePath = list.get(0);
            filePath = imagePath;
            bitmapLocal = BitmapFactory.decodeFile(imagePath);
        }else {
            bitmapLocal = BitmapFactory.decodeResource(getResources(),R.drawable.default_error);
        }
        // The screen width is passed as both target sizes, matching the square preview.
        bitmap = UpLoadFile.zoomImg(bitmapLocal,widthPixels,widthPixels);
        String[] array = getResources().getStringArray(R.array.gpuime_name);
        // The string array needs at least as many names as there are groups, or array[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < gpuImageFilterGroups.size(); i++){
            Bitmap bitmapThumbnai = getFilterBitMap(gpuImageFilterGroups.get(i),bitmap,true);
            ThumbnailItem tI = new ThumbnailItem(bitmapThumbnai, gpuImageFilterGroups.get(i),array[i]);
            items.add(tI);
        }

    }

    /**
     * With status true the image is first scaled with a 100x100 target for a thumbnail; otherwise
     * it is used as given. The image and then the group are passed to the shared gpuImage, and the
     * Bitmap from its c() call is returned.
     */
    private Bitmap getFilterBitMap(ar gpuImageFilter,Bitmap bitmap,boolean status) {
        if(status) {
            Bitmap thumBitmap = UpLoadFile.zoomImg(bitmap, 100, 100);
            gpuImage.a(thumBitmap);
        }else {
            gpuImage.a(bitmap);
        }
        gpuImage.a(gpuImageFilter);
        return gpuImage.c();
    }


    @Override
    protected View createToolbarView(LayoutInflater inflater, ViewGroup root) {
        // Puts the back icon on the left button and hides the right one; INVISIBLE keeps its space
        // in the layout.
        final View view = super.createToolbarView(inflater, root);
        TextView llBack = (TextView) view.findViewById(R.id.toolbar_left_btn);
        TextView textView = (TextView) view.findViewById(R.id.toolbar_right_btn);
        llBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_icon, 0, 0, 0);
        textView.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_text:
                if (savesPending > 0) {
                    // onPictureSaved goes on once the chosen filter's image is written.
                    nextPending = true;
                    break;
                }
                MobEventUtil.onEvent(this,"1046008018");
                Intent intent = new Intent();
                intent.setClass(this,SecpcialPhotoActivity.class);
                // This is either the source path or the path of the last filter chosen, whose
                // image onPictureSaved has written.
                intent.putExtra(PATH,filePath);
                // The result arrives in onActivityResult under requestCode.
                startActivityForResult(intent,requestCode);
                break;
        }
    }

    /**
     * The file name carries the thumbnail position, for example s = 3 gives "showbafilter3.jpg".
     * filePath changes only when onPictureSaved runs, so the returned value is whatever filePath
     * held when this method returned. A tap on tv_text meanwhile waits for the last save.
     */
    private String saveImage(int s){
        String fileName = "showbafilter"+s+".jpg";
        // Raised before the save starts, so a tap on tv_text before the callback runs is deferred.
        savesPending++;
        gpuImageView.a(".GPUImage", fileName,new GPUImageView.c() {
            @Override
            public void onPictureSaved(Uri uri) {
                filePath =getRealFilePath(PhotoEditActivity.this,uri);
                // Decrement first: only the callback that brings the count to zero replays a
                // deferred tap. For example, after two quick thumbnail taps and a tap on tv_text
                // the count is 2; the first callback leaves 1, and the second leaves 0 and replays
                // the tap with the path from whichever callback ran last.
                if (--savesPending == 0 && nextPending) {
                    nextPending = false;
                    // The real tv_text view is passed so the switch in onClick matches its id.
                    onClick(findViewById(R.id.tv_text));
                }
            }
        });
        return filePath;
    }

    // Resolves a local file path from a file or content uri
    public String getRealFilePath( final Context context, final Uri uri ) {
        // A null uri gives null; a uri without a scheme is treated as a plain path.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // For content uris the file path is read from the MediaStore DATA column of the first
            // row.
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    // getColumnIndex returns -1 when the column is absent, leaving data null.
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        // Null for any other scheme or when no row or column was found.
        return data;
    }
    @Override
    public void onRxStoresRegister() {

    }

    @Override
    public void onRxStoreChanged(b changeEvent) {

    }

    @Override
    public void onRxError(c rxError) {

    }

    @Override
    public void onThumbnailClick(ar filter,int s) {
        MobEventUtil.onEvent(this,"1046008017");
        gpuImageView.setFilter(filter);
        saveImage(s);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobEventUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEventUtil.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Scaled photo, every thumbnail and the decoded source are recycled before the superclass
        // teardown.
        if(bitmap != null){
            bitmap.recycle();
        }
        if (items != null){
            for (ThumbnailItem t: items){
                if (t.getImage() != null){
                    t.getImage().recycle();
                }
            }
        }
        if (bitmapLocal != null){
            bitmapLocal.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen; backing out of the sticker screen returns here so
        // another filter can be picked.
        if (requestCode == this.requestCode&& resultCode == RESULT_OK){
            finish();
        }
    }
}
