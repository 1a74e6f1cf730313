// Stand-in for DBFlow 3's SaveModelTransaction: saves each model through its adapter.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaveModelTransaction<T> extends ProcessModelTransaction<T> {

    public SaveModelTransaction(e<T> info) {
        super(info);
    }

    @Override
    protected void processModel(BaseModel model) {
        model.save();
    }
}
