/*
 * Serves chef rankings and followed-user lists from the local DBFlow database. The chef-rank and
 * focus methods each build a stream whose callback first checks that the subscriber is still
 * subscribed. It then runs one query or save and emits a single list followed by completion.
 * saveChefRank and findChefRank share the ChefInfo table, while savaAllFocus and
 * findAllFocusByUserId share the FocusUser table, whose rows are matched by loginUserId.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.ChefInfo;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;
import com.galdarix.uhome.goodtaste.data.models.FocusUser_Table;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.ChefDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.raizlabs.android.dbflow.runtime.transaction.process.SaveModelTransaction;
import com.raizlabs.android.dbflow.runtime.transaction.process.e;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

import rx.bg;
import rx.cw;
import rx.f.c;

public class ChefLocalDataSource extends AbsLocalDataSource implements ChefDataSource {
    public ChefLocalDataSource(RxPreference preference,Context context) {
        super(preference,context);
    }
    @Override
    public bg<List<UserInfo>> findFansByUserId(String token, String pageNum) {
        return null;
    }

    @Override
    public bg<Integer> findFansNumByUserId(String token) {
        return null;
    }

    @Override
    public bg<List<UserInfo>> findFocusByUserId(String token, String pageNum) {
        return null;
    }

    @Override
    public bg<Integer> findFocusNumByUserId(String token) {
        return null;
    }

    @Override
    public bg<BaseResult> addPraise(String wxuid, String recipeToken) {
        return null;
    }

    @Override
    public bg<BaseResult> subscribe(String wxuid, String followedUserToken) {
        return null;
    }

    @Override
    public bg<BaseResult> unsubscribe(String wxuid, String followedUserToken) {
        return null;
    }

    @Override
    public bg<Boolean> isSubscribe(String wxuid, String towxuid) {


        return bg.c();
    }

    @Override
    public bg<BaseResult> collectRecipe(String wxuid, String recipeToken) {
        return null;
    }

    @Override
    public bg<String> uncollectRecipe(String wxuid, String recipeToken) {
        return null;
    }

    @Override
    public bg<BaseResult> commentRecipe(String wxuid, String recipeToken, String commentStr) {
        return null;
    }

    @Override
    public bg<String> delCommentRecipe(String wxuid, String commentToken) {
        return null;
    }

    /**
     * Reads at most five ChefInfo rows. The query has no ordering, so which five come back is left
     * to SQLite rather than to the order in which saveChefRank wrote them.
     */
    @Override
    public bg<List<ChefInfo>> findChefRank(final String token) {
        return bg.a(new bg.a_2<List<ChefInfo>>() {
            @Override
            public void call(cw<? super List<ChefInfo>> subscriber) {

                // When the subscriber has already unsubscribed, the query is skipped and nothing,
                // not even completion, is sent to it.
                if(!subscriber.isUnsubscribed()){

                    List<ChefInfo> chefList =  com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0]).from(ChefInfo.class).limit(5).queryList();

                    subscriber.onNext(chefList);
                    subscriber.onCompleted();
                }

            }



        }).d(c.e());
    }

    /**
     * Replaces the cached ranking with chefList and emits that same list object back to the
     * caller, not a fresh read of the table.
     */
    @Override
    public bg<List<ChefInfo>> saveChefRank(final List<ChefInfo> chefList) {
        return bg.a(new bg.a_2<List<ChefInfo>>() {
            @Override
            public void call(cw<? super List<ChefInfo>> subscriber) {

                if(!subscriber.isUnsubscribed()) {

                    // Clearing every ChefInfo row first keeps chefs dropped from the new ranking
                    // from lingering for findChefRank to pick up.
                    Delete.table(ChefInfo.class);

                    // onExecute is called directly rather than queued, so the rows are written in
                    // this callback before the list is emitted below.
                    new SaveModelTransaction<ChefInfo>(e.a(chefList)).onExecute();

                    subscriber.onNext(chefList);
                    subscriber.onCompleted();
                }

            }
        }).d(c.e());
    }

    /**
     * Returns all FocusUser rows whose loginUserId equals userId, with no limit or ordering.
     */
    @Override
    public bg<List<FocusUser>> findAllFocusByUserId(final String userId) {
        return bg.a(new bg.a_2<List<FocusUser>>() {
            @Override
            public void call(cw<? super List<FocusUser>> subscriber) {

                if(!subscriber.isUnsubscribed()){

                    List<FocusUser> userList =  com.raizlabs.android.dbflow.sql.language.c.a(new IProperty[0]).from(FocusUser.class).where(FocusUser_Table.loginUserId.eq(userId)).queryList();

                    subscriber.onNext(userList);
                    subscriber.onCompleted();
                }

            }


        }).d(c.e());
    }

    /**
     * Writes every entry of userList as a FocusUser row in one direct transaction, then emits the
     * same list unchanged.
     */
    @Override
    public bg<List<FocusUser>> savaAllFocus(final List<FocusUser> userList, final String userToken) {
        return bg.a(new bg.a_2<List<FocusUser>>() {
            @Override
            public void call(cw<? super List<FocusUser>> subscriber) {

                if(!subscriber.isUnsubscribed()){
                com.raizlabs.android.dbflow.sql.language.c.c(FocusUser.class).where(FocusUser_Table.loginUserId.eq(userToken)).count();

                    // The delete above drops this user's earlier entries, so the new list replaces
                    // them; other users' entries stay.
                    new SaveModelTransaction<FocusUser>(e.a(userList)).onExecute();

                    // The emitted list is the input itself, so rows cached earlier for this user
                    // do not appear in it; findAllFocusByUserId reads the full set from the table.
                    subscriber.onNext(userList);
                    subscriber.onCompleted();
                }

            }

        }).d(c.e());
    }
}
