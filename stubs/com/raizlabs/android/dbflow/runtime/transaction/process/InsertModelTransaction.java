// Stand-in for DBFlow 3's InsertModelTransaction: inserts each model through its adapter.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class InsertModelTransaction<T> extends ProcessModelTransaction<T> {

    public InsertModelTransaction(e<T> info) {
        super(info);
    }

    @Override
    protected void processModel(BaseModel model) {
        model.insert();
    }
}
