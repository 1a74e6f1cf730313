// Stand-in for DBFlow 3's UpdateModelListTransaction: updates each model through its adapter.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UpdateModelListTransaction<T> extends ProcessModelTransaction<T> {

    public UpdateModelListTransaction(e<T> info) {
        super(info);
    }

    @Override
    protected void processModel(BaseModel model) {
        model.update();
    }
}
