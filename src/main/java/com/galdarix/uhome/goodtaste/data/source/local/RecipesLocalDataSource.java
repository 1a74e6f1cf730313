/*
 * Caches recipe lists and search hot keys in the local DBFlow database and reads them back for the
 * recipes data interface. The save methods copy each recipe's id and update time up from its
 * nested recipe info, write the list in a direct transaction and emit the same list. The recipe
 * read methods return rows newest first by that copied update time. Hot keys are replaced
 * wholesale on save, and reading them falls back to a bundled string array when none are cached.
 * Every stream built here checks that the subscriber is still subscribed before touching the
 * database, then emits one list and completes.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.CommentInfo;
import com.galdarix.uhome.goodtaste.data.models.HotKey;
import com.galdarix.uhome.goodtaste.data.models.Material;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser_Table;
import com.galdarix.uhome.goodtaste.data.models.RecomRecipe;
import com.galdarix.uhome.goodtaste.data.models.RecomRecipe_Table;
import com.galdarix.uhome.goodtaste.data.models.req.CreateRecipeReq;
import com.galdarix.uhome.goodtaste.data.models.req.CreateRecipeStepReq;
import com.galdarix.uhome.goodtaste.data.source.RecipesDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.e;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

import rx.bg;
import rx.cw;
import rx.f.c;

public class RecipesLocalDataSource extends AbsLocalDataSource implements RecipesDataSource {

    public RecipesLocalDataSource(RxPreference preference, Context context) {
        super(preference,context);
    }

    /**
     * Caches recommended recipes and emits the same list back. The table is not cleared, so
     * recipes from earlier saves stay alongside the new ones.
     */
    @Override
    public bg<List<RecomRecipe>> saveRecomRecipe(final List<RecomRecipe> recipeList) {
        return bg.a(new bg.a_2<List<RecomRecipe>>() {
            @Override
            public void call(cw<? super List<RecomRecipe>> subscriber) {

                if(!subscriber.isUnsubscribed()) {

                    // Each row takes its id and updateTime from its nested recipe info, so
                    // repeated saves of one recipe carry the same id and
                    // getRecommendRecipeInfoList can sort on the copied time. A null recipe info
                    // throws here before anything is written.
                    for (RecomRecipe recipe:recipeList
                         ) {
                        recipe.setId(recipe.getRecipeInfo().getRecipeId());
                        recipe.setUpdateTime(recipe.getRecipeInfo().getUpdateTime());
                    }

                    // onExecute runs the save directly, so the rows are in the table before the
                    // list is emitted.
                    new SaveModelTransaction<RecomRecipe>(e.a(recipeList)).onExecute();

                    subscriber.onNext(recipeList);
                    subscriber.onCompleted();
                }

            }
        }).d(c.e());
    }

    @Override
    public bg<List<RecipeWithUser>> getRecipeInfoList(String userId, int pageNum, int pages, int type, String orderBy) {
        return null;
    }

    @Override
    public bg<List<RecipeWithUser>> getRecipeInfoList(int pageNum, String userId) {

        return bg.a(new bg.a_2<List<RecipeWithUser>>() {
            @Override
            public void call(cw<? super List<RecipeWithUser>> subscriber) {

                if(!subscriber.isUnsubscribed()){

                    // Passing false to orderBy sorts descending, so the 100 most recently updated
                    // RecipeWithUser rows come first; the query applies no filter or offset.
                    List<RecipeWithUser> recipeWithUsers = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                            .from(RecipeWithUser.class)

                            .orderBy(RecipeWithUser_Table.updateTime, false)
                            .limit(100)
                            .queryList();

                    subscriber.onNext(recipeWithUsers);
                    subscriber.onCompleted();
                }

            }


        }).d(c.e());
    }

    @Override
    public bg<List<RecomRecipe>> getRecommendRecipeInfoList(final int pageNum, String wxuid, int type) {
        return bg.a(new bg.a_2<List<RecomRecipe>>() {
            @Override
            public void call(cw<? super List<RecomRecipe>> subscriber) {

                if(!subscriber.isUnsubscribed()){

                    // Page size defaults to ten and no offset is applied, so any pageNum other
                    // than -100, such as 1 or 2, returns the same ten newest rows.
                    int limitCount = 10;

                    // A page number of -100 asks for the whole cached list
                    if(pageNum == -100){
                        limitCount = 100;
                    }

                    // Sorted newest first on the updateTime that saveRecomRecipe copied from each
                    // recipe's info.
                    List<RecomRecipe> recipeList = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                            .from(RecomRecipe.class)

                            .orderBy(RecomRecipe_Table.updateTime, false)
                            .limit(limitCount)
                            .queryList();

                    subscriber.onNext(recipeList);
                    subscriber.onCompleted();
                }
            }
        }).d(c.e());
    }

    @Override
    public bg<RecipeData> getRecipeDetail(String recipeToken) {
        return null;
    }

    /**
     * Same flow as saveRecomRecipe but for RecipeWithUser rows, which getRecipeInfoList then reads
     * newest first.
     */
    @Override
    public bg<List<RecipeWithUser>> saveRecipe(final List<RecipeWithUser> recipeList) {
        return bg.a(new bg.a_2<List<RecipeWithUser>>() {
            @Override
            public void call(cw<? super List<RecipeWithUser>> subscriber) {

                if(!subscriber.isUnsubscribed()) {


                    for (RecipeWithUser recipe:recipeList
                            ) {
                        // Copying the nested recipe id into the row id gives one id per recipe;
                        // the nested info must be non-null for every entry.
                        recipe.setId(recipe.getRecipeInfo().getRecipeId());
                        recipe.setUpdateTime(recipe.getRecipeInfo().getUpdateTime());
                    }

                    new SaveModelTransaction<RecipeWithUser>(e.a(recipeList)).onExecute();

                    subscriber.onNext(recipeList);
                    subscriber.onCompleted();
                }

            }
        }).d(c.e());

    }

    @Override
    public bg<List<RecipeData>> getUserPubRecipeList(String wxuid, String type, int pageNum, int pageSize) {
        return null;
    }

    @Override
    public bg<List<RecipeData>> getUserFavRecipeList(String wxuid, int pageSize) {
        return null;
    }

    @Override
    public bg<List<RecipeData>> getUserDraftRecipeList(String wxuid, int pageSize) {
        return null;
    }

    @Override
    public bg<List<CommentInfo>> getRecipeCommentList(String recipeToken, int pagerNum) {
        return null;
    }

    @Override
    public bg<List<Material>> getMaterialList(int type) {
        return null;
    }

    @Override
    public bg<String> createRecipe(CreateRecipeReq addRecipeReq) {
        return null;
    }

    @Override
    public bg<BaseResult> createRecipeStep(CreateRecipeStepReq req) {
        return null;
    }

    @Override
    public bg<BaseResult> uploadRecipeStepPic() {
        return null;
    }

    @Override
    public bg<List<HotKey>> getRecipeHotKey() {
        return bg.a(new bg.a_2<List<HotKey>>() {
            @Override
            public void call(cw<? super List<HotKey>> subscriber) {

                if(!subscriber.isUnsubscribed()){

                    // Reads every cached hot key, with no limit or ordering.
                    List<HotKey> hotkeys = com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0])
                            .from(HotKey.class)
                            .queryList();

                    // Fall back to the bundled hot keys when nothing is cached
                    if(hotkeys == null || hotkeys.size() == 0){
                        // The bundled array is turned into HotKey objects only for this emission
                        // and is not saved, so the table stays empty until saveHotKey writes to
                        // it.
                        String hotKeyStr[] = mContext.getResources().getStringArray(R.array.hotkey);

                        hotkeys = new ArrayList<HotKey>();
                        if(hotKeyStr != null){
                            for (String str:hotKeyStr
                            ) {
                                // Each array string becomes one HotKey in array order, so a
                                // three-entry array yields a three-item list.
                                HotKey hotKey = new HotKey(str);
                                hotkeys.add(hotKey);

                            }

                        }
                    }

                    subscriber.onNext(hotkeys);
                    subscriber.onCompleted();
                }

            }


        }).d(c.e());
    }

    @Override
    public bg<List<RecipeWithUser>> queryRecipe(String orderBy, int type) {
        return null;
    }

    /**
     * Replaces all cached hot keys with hotKeyList and emits that list back.
     */
    @Override
    public bg<List<HotKey>> saveHotKey(final List<HotKey> hotKeyList) {
        return bg.a(new bg.a_2<List<HotKey>>() {
            @Override
            public void call(cw<? super List<HotKey>> subscriber) {

                if(!subscriber.isUnsubscribed()) {

                    // Clearing the table first makes hotKeyList the complete cached set. Saving an
                    // empty list leaves the table empty, so getRecipeHotKey then falls back to the
                    // bundled array.
                    Delete.table(HotKey.class);

                    new SaveModelTransaction<HotKey>(e.a(hotKeyList)).onExecute();

                    subscriber.onNext(hotKeyList);
                    subscriber.onCompleted();
                }

            }
        }).d(c.e());
    }
}
