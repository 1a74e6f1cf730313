package com.galdarix.uhome.goodtaste;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import server.Backend;

/**
 * The start: runs the program under Robolectric as Android would. The backend stand-in starts on
 * this machine, then the application, then the launcher activity (or the one named by
 * -Dstart.activity, with -Dstart.extras "key=text;key:some.Class={json}"). It saves a screenshot
 * to target/start.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = StartSupport.startBackend(Integer.getInteger("start.port", 0));
        try {
            String name = System.getProperty("start.activity", "");
            Class<? extends Activity> activityClass = name.isEmpty()
                    ? com.galdarix.uhome.goodtaste.ui.main.HomeActivity.class
                    : Class.forName(name.startsWith(".") ? BuildConfig.APPLICATION_ID + name : name)
                            .asSubclass(Activity.class);
            Intent intent = new Intent();
            addExtras(intent, System.getProperty("start.extras", ""));
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            StartSupport.settle(Long.getLong("start.wait", 3000));
            View root = activity.getWindow().getDecorView();
            File png = new File("target/start.png");
            save(root, png);
            System.out.println("Started " + activityClass.getName() + ", screenshot " + png.getPath());
            printTexts(root);
        } finally {
            backend.stop();
        }
    }

    private static void addExtras(Intent intent, String extras) throws ClassNotFoundException {
        for (String extra : extras.split(";")) {
            int eq = extra.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            int colon = key.indexOf(':');
            if (colon > 0) {
                Class<?> type = Class.forName(key.substring(colon + 1));
                intent.putExtra(key.substring(0, colon), (Serializable) new Gson().fromJson(value, type));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
