// Stand-in for a DBFlow 3 marker annotation, under the obfuscated name the code uses; it carries
// no behaviour.
package com.raizlabs.android.dbflow.annotation;

public @interface r {
}
