/*
 * Adds an optional sticker to a photo, saves the result and opens InfosPhotoActivity with it. The
 * photo path arrives under "path" and is scaled to a square as wide as the screen. Choosing a
 * sticker shows it in the mTags overlay and records its index in mPosition, where 0 means no
 * sticker. tv_special draws the chosen sticker centred on the photo, writes a JPEG under
 * Pictures/.GPUImage, and once the media scan reports back opens the next screen, returns
 * RESULT_OK so the calling PhotoEditActivity also finishes, and closes. isSaving blocks repeat
 * taps while a save is in flight.
 */
package com.galdarix.uhome.goodtaste.ui.clipphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.clipphoto.adapter.StickersCallback;
import com.galdarix.uhome.goodtaste.ui.clipphoto.adapter.StickersFilterAdapter;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.MobEventUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class SecpcialPhotoActivity extends BaseActivity implements View.OnClickListener,StickersCallback{
    public static final String TAG = SecpcialPhotoActivity.class.getName();
    private DisplayMetrics dm;
    private RecyclerView recyclerView;
    private String imagePath = null;
    private GPUImageView mGpuimage = null;
    /**
     * Index into tagsres of the chosen sticker; 0 is the no-sticker entry.
     */
    private int mPosition = 0;
    private Bitmap inBitmap;
    private int[] tagsres;
    private ImageView mTags;
    public static final String PATH = "path";
    String filePath;
    /**
     * width and height are set in initView and read by initDatas, so initView must run first.
     */
    private int width;
    private int height;
    /**
     * Set on tap and cleared when the save callback runs or the write throws.
     */
    boolean isSaving = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_photo);
        showToolbar();
        setToolbarTitle(getString(R.string.deca_name));
        // Entry 0 is the no-sticker icon and entries 1 to 14 are stickers; list positions reported
        // by the adapter index this array.
        tagsres = new int[]{
                R.drawable.icn_no_tags,
                R.drawable.decals_image_0,
                R.drawable.decals_image_1,
                R.drawable.decals_image_2,
                R.drawable.decals_image_3,
                R.drawable.decals_image_4,
                R.drawable.decals_image_5,
                R.drawable.decals_image_6,
                R.drawable.decals_image_7,
                R.drawable.decals_image_8,
                R.drawable.decals_image_9,
                R.drawable.decals_image_10,
                R.drawable.decals_image_11,
                R.drawable.decals_image_12,
                R.drawable.decals_image_13

        };
        initView();
        initDatas();
        MobEventUtil.onEvent(this,"1046008019");
    }

    private void initView(){
        dm=new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        // Equal to the width, making the preview square.
        height = width;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,height);
        mGpuimage = (GPUImageView) findViewById(R.id.gpuimage);
        mGpuimage.setLayoutParams(layoutParams);
        mTags = (ImageView) findViewById(R.id.iv_tags);
        TextView tvSpecial = (TextView) findViewById(R.id.tv_special);
        recyclerView = (RecyclerView) findViewById(R.id.hs_scroll);
        tvSpecial.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(0);
        linearLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        StickersFilterAdapter stickersFilterAdapter = new StickersFilterAdapter(tagsres,this);
        recyclerView.setAdapter(stickersFilterAdapter);
    }



    private void initDatas(){
        imagePath = getIntent().getStringExtra(PATH);
        HaierLoger.i(PATH,imagePath);
        if (imagePath != null){
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            inBitmap = UpLoadFile.zoomImg(bitmap,width,height);
            mGpuimage.setImage(inBitmap);
        }else {
            // The fallback drawable is used as decoded, without scaling.
            inBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.default_error);
            mGpuimage.setImage(inBitmap);
        }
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
        if(inBitmap != null){
            inBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected View createToolbarView(LayoutInflater inflater, ViewGroup root) {
        final View view = super.createToolbarView(inflater, root);
        TextView llBack = (TextView) view.findViewById(R.id.toolbar_left_btn);
        TextView textView = (TextView) view.findViewById(R.id.toolbar_right_btn);
        llBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_icon, 0, 0, 0);
        textView.setVisibility(View.INVISIBLE);
        return view;
    }


    /**
     * Created when the activity is constructed, so it posts to the main thread; saveImage uses it
     * because scan callbacks arrive on another thread.
     */
    Handler handler = new Handler();
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_special:
                if (!isSaving){
                    isSaving = true;
                    MobEventUtil.onEvent(this,"1046008022");
                    // The chosen sticker is decoded at tap time and scaled with a 500x500 target;
                    // for mPosition 0 it is still decoded but not drawn.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),tagsres[mPosition]);
                    Bitmap sticker = UpLoadFile.zoomImg(bitmap,500,500);
                    createBitmap(inBitmap,sticker);
                }
                break;

        }
    }
    
    private void createBitmap(Bitmap inBitmap, Bitmap sticker) {
        if(inBitmap != null){
            // The millisecond timestamp gives each save a distinct file name.
            String uri = "stickersfilter" + new Date().getTime() + ".jpg";
            int w ;
            int h ;
            Bitmap bitBmp;
            // With no sticker the scaled photo itself is saved.
            if (mPosition == 0){
                bitBmp = this.inBitmap;
            }else {
                // Draw the sticker centred over the photo
                w = inBitmap.getWidth();
                h = inBitmap.getHeight();
                int cenw = sticker.getWidth();
                int cenh = sticker.getHeight();
                // A new ARGB_8888 bitmap the size of the photo receives the photo and then the
                // sticker on top.
                bitBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitBmp);
                canvas.drawBitmap(inBitmap, 0, 0, null);
                // Offsets use integer division; a 1080x1080 photo and a 500x500 sticker give (290,
                // 290). A sticker larger than the photo gets negative offsets and is clipped at
                // the edges.
                canvas.drawBitmap(sticker, (w - cenw) / 2, (h - cenh) / 2, null);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();
            }
                // The callback runs only after the file is written and scanned, and then on the
                // main thread.
                saveImage(".GPUImage", uri,bitBmp,new GPUImageView.c() {
                    @Override
                    public void onPictureSaved(Uri uri) {
                        filePath =getRealFilePath(SecpcialPhotoActivity.this,uri);
                        Intent intent = new Intent();
                        intent.setClass(SecpcialPhotoActivity.this,InfosPhotoActivity.class);
                        intent.putExtra(PATH,filePath);
                        startActivity(intent);
                        // PhotoEditActivity finishes when it gets RESULT_OK, so both screens close
                        // once the next one opens.
                        setResult(RESULT_OK);
                        if (bitBmp != null && !bitBmp.isRecycled()){
                            bitBmp.recycle();
                        }
                        if (sticker != null && !sticker.isRecycled()){
                            sticker.recycle();
                        }
                        // Cleared before finish so the guard in onClick is released.
                        isSaving = false;
                        finish();
                    }
                });
        }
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
    public void onStickersClick(int s) {
        MobEventUtil.onEvent(this,"1046008021");
        // Position 0 hides the overlay instead of loading an image.
        if(s== 0){
            mTags.clearAnimation();
            mTags.setVisibility(View.GONE);
        }else {
            mTags.setVisibility(View.VISIBLE);
            ImageDownLoader.get(getApplicationContext()).display(tagsres[s],mTags);
        }
        // Recorded for every position, including 0, so the next save matches the last choice.
        mPosition = s;
    }

    // Resolves a local file path from a file or content uri
    public String getRealFilePath( final Context context, final Uri uri ) {
        // A null uri gives null; a uri without a scheme or with the file scheme yields its path.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // For content uris the path comes from the MediaStore DATA column of the first row.
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    // A missing column gives -1 and leaves data null.
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        // Null for other schemes or when the query found no row.
        return data;
    }

    /**
     * Writes the bitmap to folderName/fileName under the public Pictures directory, then hands the
     * scanned uri to listener on the main thread.
     */
    private void saveImage(String folderName, String fileName,Bitmap bitmap,final GPUImageView.c listener) {
        File path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final File file = new File(path, folderName + "/" + fileName);
        try {
            // Creates the folder if it does not exist yet.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 80; the stream is closed in finally even if compress or flush
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            } finally {
                out.close();
            }
            // Scanning adds the file to the media store, and the uri it reports is what
            // getRealFilePath later resolves.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{
                            file.toString()
                    }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, final Uri uri) {
                            if (listener != null) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        listener.onPictureSaved(uri);
                                    }
                                });
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            // On a failed open or write the listener is never called, so isSaving is reset here to
            // allow another tap.
            e.printStackTrace();
            isSaving = false;
        } catch (IOException e) {
            e.printStackTrace();
            isSaving = false;
        }
    }
}
