// Stand-in for Glide 3's entry point (Glide.with) under the obfuscated name the code uses; it
// hands on to the served Glide 3.7.0.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

public final class m {

    private m() {
    }

    public static s c(Context context) {
        return new s(Glide.with(context));
    }

    public static s a(Activity activity) {
        return new s(Glide.with(activity));
    }

    public static s a(FragmentActivity activity) {
        return new s(Glide.with(activity));
    }

    public static s a(Fragment fragment) {
        return new s(Glide.with(fragment));
    }

    public static s a(android.support.v4.app.Fragment fragment) {
        return new s(Glide.with(fragment));
    }
}
