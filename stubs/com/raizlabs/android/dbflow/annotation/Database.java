// Stand-in for DBFlow 3's @Database: names a database and its version. The stub reads the
// values from the class's constants (see config.b), not from this annotation.
package com.raizlabs.android.dbflow.annotation;

public @interface Database {
    String name();

    int version();
}
