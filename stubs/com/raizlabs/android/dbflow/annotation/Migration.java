// Stand-in for DBFlow 3's @Migration: marks a migration of a database for a version. The
// database definition (config.b) registers the migration itself.
package com.raizlabs.android.dbflow.annotation;

public @interface Migration {
    int version();

    Class<?> database();
}
