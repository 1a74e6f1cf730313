package com.galdarix.uhome.vdn;

import android.os.Bundle;

/**
 * ClassName     : com.galdarix.uhome.vdn.IPageResultListener<br>
 * Description   : A listener to get final result that Navigator retured.<br>
 */
public interface IPageResultListener {

    /**
     * Result that Navigator returned.
     *
     * @param resultMapSafely result Map.
     */
    void onPageResult(Bundle resultMapSafely);

}
