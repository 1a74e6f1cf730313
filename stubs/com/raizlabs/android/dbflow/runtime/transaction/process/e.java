// Stand-in for DBFlow 3's ProcessModelInfo, under the obfuscated name the code uses: the models a
// transaction processes; a(models) wraps a collection, null meaning none.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class e<T> {

    final List<T> models = new ArrayList<>();

    public static <T> e<T> a(Collection<? extends T> models) {
        e<T> info = new e<>();
        if (models != null) {
            info.models.addAll(models);
        }
        return info;
    }
}
