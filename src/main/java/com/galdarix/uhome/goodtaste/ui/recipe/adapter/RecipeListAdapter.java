/*
 * Binds RecipeWithUser entries to RecyclerView rows and routes taps to HandleHomeDishInterface.
 * Each row shows the recipe picture, title and praise count, plus the cook's avatar and nickname.
 * The adapter owns its own ArrayList copy: setmRecipeDataList replaces it with a fresh copy and a
 * full refresh, while addmRecipeDataList appends and announces only the new range. Praise taps
 * update the bound RecipeData object and the row at once, then report the recipe id.
 */
package com.galdarix.uhome.goodtaste.ui.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.RecipeData;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.ui.main.HandleHomeDishInterface;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of recipes with their cooks: the picture and title open the recipe, the cook opens his
 * page, and the praise count praises the recipe once.
 */
public class RecipeListAdapter extends RecyclerView.Adapter<RecipeListAdapter.RecipeHolder> {

    private final Context mContext;
    private final HandleHomeDishInterface mHandleHomeDishInterface;
    private List<RecipeWithUser> mRecipeDataList;

    public RecipeListAdapter(Context context, List<RecipeWithUser> recipeDataList, HandleHomeDishInterface itf) {
        mContext = context;
        // Copied so later changes to the caller's list do not reach the adapter unannounced; the
        // copy is shallow, so the RecipeWithUser objects are shared.
        mRecipeDataList = new ArrayList<RecipeWithUser>(recipeDataList);
        mHandleHomeDishInterface = itf;
    }

    /** Shows the given recipes in place of those shown. */
    public void setmRecipeDataList(List<RecipeWithUser> recipeDataList) {
        mRecipeDataList = new ArrayList<RecipeWithUser>(recipeDataList);
        notifyDataSetChanged();
    }

    /** Adds the given recipes below those shown. */
    public void addmRecipeDataList(List<RecipeWithUser> recipeDataList) {
        // The old size is the first new index: with 10 rows shown and 5 added, positions 10 to 14
        // are announced as inserted.
        int start = mRecipeDataList.size();
        mRecipeDataList.addAll(recipeDataList);
        notifyItemRangeInserted(start, recipeDataList.size());
    }

    @Override
    public int getItemCount() {
        return mRecipeDataList.size();
    }

    @Override
    public RecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecipeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recipe_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecipeHolder holder, int position) {
        final RecipeData recipe = mRecipeDataList.get(position).getRecipeInfo();
        final UserInfo cooker = mRecipeDataList.get(position).getUserInfo();
        holder.tvTitle.setText(recipe.getTitle());
        // A missing cook leaves an empty name and, below, the default head icon; taps on the cook
        // still call onDishCookerPage with the recipe's uid.
        holder.tvCooker.setText(cooker == null ? "" : cooker.getNickName());
        holder.tvPraise.setText(recipe.getSupportNumber());
        holder.tvPraise.setSelected(recipe.getIsPraise());
        // An empty picture sets the placeholder directly, which also replaces the picture a
        // recycled row was showing.
        if (TextUtils.isEmpty(recipe.getPic())) {
            holder.ivPic.setImageResource(R.drawable.showba_defalt_image_bg);
        } else {
            ImageDownLoader.get(mContext).display(recipe.getPic(), R.drawable.showba_defalt_image_bg, holder.ivPic);
        }
        if (cooker == null || TextUtils.isEmpty(cooker.getAvater())) {
            holder.ivCooker.setImageResource(R.drawable.head_default_icon);
        } else {
            ImageDownLoader.get(mContext).display(cooker.getAvater(), R.drawable.head_default_icon, holder.ivCooker);
        }

        // Listeners are rebuilt on every bind so each recycled row acts on the recipe now bound to
        // it; the picture and title share one, and the avatar and name share another.
        View.OnClickListener openRecipe = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleHomeDishInterface.onDishMainPage(recipe.getRecipeId(), recipe.getTitle());
            }
        };
        holder.ivPic.setOnClickListener(openRecipe);
        holder.tvTitle.setOnClickListener(openRecipe);
        View.OnClickListener openCooker = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleHomeDishInterface.onDishCookerPage(recipe.getUid());
            }
        };
        holder.ivCooker.setOnClickListener(openCooker);
        holder.tvCooker.setOnClickListener(openCooker);
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and state change at once; a recipe already praised is not sent again
                if (!recipe.getIsPraise()) {
                    // The change is made on the shared RecipeData, so a rebind of this row keeps
                    // the praised state and the new count, for example "12" becoming "13".
                    recipe.setIsPraise(true);
                    recipe.setSupportNumber(String.valueOf(parseCount(recipe.getSupportNumber()) + 1));
                    holder.tvPraise.setText(recipe.getSupportNumber());
                    holder.tvPraise.setSelected(true);
                    mHandleHomeDishInterface.onDishPraise(recipe.getRecipeId());
                }
            }
        });
    }

    /**
     * Counts that are not plain integers, including null, read as 0, so the first praise shows
     * "1".
     */
    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    static class RecipeHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvTitle;
        final ImageView ivCooker;
        final TextView tvCooker;
        final TextView tvPraise;

        RecipeHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_recipe_pic);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_recipe_title);
            ivCooker = (ImageView) itemView.findViewById(R.id.iv_recipe_cooker);
            tvCooker = (TextView) itemView.findViewById(R.id.tv_recipe_cooker);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_recipe_praise);
        }
    }
}
