// Stand-in for DBFlow 3's BaseMigration: run by the database definition (config.b) when the
// database is upgraded to the migration's version.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.e;

public abstract class BaseMigration {

    public abstract void migrate(e database);
}
