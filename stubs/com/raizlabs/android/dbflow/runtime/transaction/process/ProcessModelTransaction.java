// Stand-in for DBFlow 3's ProcessModelTransaction: onExecute processes each model in place,
// in the caller's thread.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class ProcessModelTransaction<T> {

    private final e<T> info;

    protected ProcessModelTransaction(e<T> info) {
        this.info = info;
    }

    public void onExecute() {
        for (T model : info.models) {
            processModel((BaseModel) model);
        }
    }

    protected abstract void processModel(BaseModel model);
}
