// Stand-in for DBFlow's @NotNull annotation, under the obfuscated name DeviceStore marks its
// device list with; it has no effect there.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface r {
}
