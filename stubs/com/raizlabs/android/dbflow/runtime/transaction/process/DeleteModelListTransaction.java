// Stand-in for DBFlow 3's DeleteModelListTransaction: deletes each model through its adapter.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DeleteModelListTransaction<T> extends ProcessModelTransaction<T> {

    public DeleteModelListTransaction(e<T> info) {
        super(info);
    }

    @Override
    protected void processModel(BaseModel model) {
        model.delete();
    }
}
