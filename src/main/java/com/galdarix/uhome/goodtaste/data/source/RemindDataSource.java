/*
 * Declares how a per-user checkbox choice is saved and read back.
 */
package com.galdarix.uhome.goodtaste.data.source;

import rx.bg;

public interface RemindDataSource {

    bg<String> saveChoseStateCheckBox(String useId, Boolean value);

    bg<Boolean> getChoseCheckBox(String userId);

}
