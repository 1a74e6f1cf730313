/*
 * Builds the definition of the app's local database. The superclass receives the context with
 * GoodTasteDataBase.NAME and GoodTasteDataBase.VERSION, then twenty-one model adapters and eleven
 * container adapters are registered, and the upgrade migration is added last. Every adapter is
 * constructed with this instance, which ties it to this database. The model classes that the local
 * sources save (TopVideoInfo, TopCarouselInfo, MessageInfo and UserInfo) all have adapters in the
 * list.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.CarouselData_Adapter;
import com.galdarix.uhome.goodtaste.data.models.CarouselInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.CarouselInfo_Container;
import com.galdarix.uhome.goodtaste.data.models.ChefInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.ChefInfo_Container;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.FocusUser_Adapter;
import com.galdarix.uhome.goodtaste.data.models.HotKey_Adapter;
import com.galdarix.uhome.goodtaste.data.models.Ingredients_Adapter;
import com.galdarix.uhome.goodtaste.data.models.Ingredients_Container;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.RecipeData_Adapter;
import com.galdarix.uhome.goodtaste.data.models.RecipeData_Container;
import com.galdarix.uhome.goodtaste.data.models.RecipeStep_Adapter;
import com.galdarix.uhome.goodtaste.data.models.RecipeStep_Container;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser_Adapter;
import com.galdarix.uhome.goodtaste.data.models.RecipeWithUser_Container;
import com.galdarix.uhome.goodtaste.data.models.RecomRecipe_Adapter;
import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo_Container;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage_Adapter;
import com.galdarix.uhome.goodtaste.data.models.ShowMessage_Container;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.TopCarouselInfo_Container;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.TopVideoInfo_Container;
import com.galdarix.uhome.goodtaste.data.models.UserInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.UserProfile_Adapter;
import com.galdarix.uhome.goodtaste.data.models.VideoData_Adapter;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo_Adapter;
import com.galdarix.uhome.goodtaste.data.models.VideoInfo_Container;
import com.raizlabs.android.dbflow.config.b;

/**
 * The definition of GoodTasteDataBase that DBFlow's annotation processor would generate: every
 * table's adapter and container, and the upgrade migration.
 */
public final class GoodTasteDataBase_Database extends b {

    public GoodTasteDataBase_Database(Context context) {
        // Name and version come from GoodTasteDataBase, the same class that supplies the migration
        // below. Raising VERSION there therefore changes both the version passed here and the key
        // the migration is registered under.
        super(context, GoodTasteDataBase.NAME, GoodTasteDataBase.VERSION);
        // There is one adapter per model class, listed alphabetically. A new model class needs its
        // own line here, or this definition does not include it.
        addModelAdapter(new CarouselData_Adapter(this));
        addModelAdapter(new CarouselInfo_Adapter(this));
        addModelAdapter(new ChefInfo_Adapter(this));
        addModelAdapter(new CommsInfo_Adapter(this));
        addModelAdapter(new FocusUser_Adapter(this));
        addModelAdapter(new HotKey_Adapter(this));
        addModelAdapter(new Ingredients_Adapter(this));
        addModelAdapter(new MessageInfo_Adapter(this));
        addModelAdapter(new RecipeData_Adapter(this));
        addModelAdapter(new RecipeStep_Adapter(this));
        addModelAdapter(new RecipeWithUser_Adapter(this));
        addModelAdapter(new RecomRecipe_Adapter(this));
        addModelAdapter(new ShowBarItemInfo_Adapter(this));
        addModelAdapter(new ShowInfo_Adapter(this));
        addModelAdapter(new ShowMessage_Adapter(this));
        addModelAdapter(new TopCarouselInfo_Adapter(this));
        addModelAdapter(new TopVideoInfo_Adapter(this));
        addModelAdapter(new UserInfo_Adapter(this));
        addModelAdapter(new UserProfile_Adapter(this));
        addModelAdapter(new VideoData_Adapter(this));
        addModelAdapter(new VideoInfo_Adapter(this));
        // Containers are registered for only eleven of the twenty-one models. CarouselData,
        // CommsInfo, FocusUser, HotKey, MessageInfo, RecomRecipe, ShowBarItemInfo, UserInfo,
        // UserProfile and VideoData get an adapter but no container. Each container here has a
        // matching model adapter above.
        addModelContainerAdapter(new CarouselInfo_Container(this));
        addModelContainerAdapter(new ChefInfo_Container(this));
        addModelContainerAdapter(new Ingredients_Container(this));
        addModelContainerAdapter(new RecipeData_Container(this));
        addModelContainerAdapter(new RecipeStep_Container(this));
        addModelContainerAdapter(new RecipeWithUser_Container(this));
        addModelContainerAdapter(new ShowInfo_Container(this));
        addModelContainerAdapter(new ShowMessage_Container(this));
        addModelContainerAdapter(new TopCarouselInfo_Container(this));
        addModelContainerAdapter(new TopVideoInfo_Container(this));
        addModelContainerAdapter(new VideoInfo_Container(this));
        // The migration is keyed on VERSION itself, the number the superclass received, and a
        // fresh UpgradeMigration is created for each definition built.
        addMigration(GoodTasteDataBase.VERSION, new GoodTasteDataBase.UpgradeMigration());
    }
}
