/*
 * Lazily builds one repository of each kind, each over a local source that shares one RxPreference
 * and, for all except the remind repository, a remote source sharing one OkHttpClient. That
 * client's interceptor rewrites every request's scheme, host and port from mServerUrl at send
 * time. Because of this, setServerUrl redirects repositories that already exist. init must run
 * first, as the application does, or instance() returns null.
 */
package com.galdarix.uhome.goodtaste.data;

import android.content.Context;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.source.ChefRepository;
import com.galdarix.uhome.goodtaste.data.source.CommonRepository;
import com.galdarix.uhome.goodtaste.data.source.PhotoRepository;
import com.galdarix.uhome.goodtaste.data.source.RecipesRepository;
import com.galdarix.uhome.goodtaste.data.source.RemindRepository;
import com.galdarix.uhome.goodtaste.data.source.ShowBarRepository;
import com.galdarix.uhome.goodtaste.data.source.UserRepository;
import com.galdarix.uhome.goodtaste.data.source.VideoRepository;
import com.galdarix.uhome.goodtaste.data.source.local.ChefLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.local.PhotoLocalDtaSource;
import com.galdarix.uhome.goodtaste.data.source.local.RecipesLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.local.RemindLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.local.ShowBarLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.local.UserLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.local.VideoLocalDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.ChefRemoteDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.CommonRemoteDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.PhotoRemoteDateSource;
import com.galdarix.uhome.goodtaste.data.source.remote.RecipesRemoteDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.ShowBarRemoteDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.UserRemoteDataSource;
import com.galdarix.uhome.goodtaste.data.source.remote.VideoRemoteDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands out the settings and the repositories. Created once by the application. Every request of
 * its HTTP client goes to the server of the setting R.string.server_url, whatever host the remote
 * sources name.
 */
public class DataManager {

    /** The remote sources' server type: 3 and up is the product server, their default branch. */
    private static final int SERVER_TYPE = 3;

    /**
     * This is set once by init and never cleared, so it lives as long as the process.
     */
    private static DataManager instance;

    private final Context mContext;
    private final RxPreference mPreference;
    private RemindRepository mRemindRepository;
    private ShowBarRepository mShowBarRepository;
    private PhotoRepository mPhotoRepository;
    private UserRepository mUserRepository;
    private CommonRepository mCommonRepository;
    private ChefRepository mChefRepository;
    private RecipesRepository mRecipesRepository;
    private VideoRepository mVideoRepository;
    /**
     * This single client is shared by every remote source, so the interceptor applies to all of
     * them.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * The field is volatile because setServerUrl writes it on the caller's thread while the
     * interceptor reads it on OkHttp's threads; a request already past the interceptor keeps the
     * old server.
     */
    private volatile HttpUrl mServerUrl;

    private DataManager(Context context) {
        // Only the application context is kept, so this long-lived object never holds a screen.
        mContext = context.getApplicationContext();
        mPreference = new RxPreference(mContext);
        // HttpUrl.get throws IllegalArgumentException on a malformed setting, so a bad server_url
        // fails at startup.
        mServerUrl = HttpUrl.get(mContext.getString(R.string.server_url));
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The fixed hosts of the code are never called: scheme, host and port come from
                // the setting
                Request request = chain.request();
                // Path and query are kept from the request; any path in the setting is not
                // applied. For example, a request to some host on port 80 for /list?page=2 is sent
                // to the setting's host and port with /list?page=2.
                HttpUrl url = request.url().newBuilder().scheme(mServerUrl.scheme())
                        .host(mServerUrl.host()).port(mServerUrl.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
    }

    /**
     * The method is synchronized so concurrent first calls build only one instance; later calls
     * ignore their context and return the first instance.
     */
    public static synchronized DataManager init(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    /**
     * This is not synchronized and returns null until init has run.
     */
    public static DataManager instance() {
        return instance;
    }

    /** The server every request goes to, e.g. http://127.0.0.1:7480/ */
    public String getServerUrl() {
        // HttpUrl normalizes the string, so a URL set without a trailing slash for an empty path
        // reads back with one.
        return mServerUrl.toString();
    }

    /** Points the app at another server, such as a backend started on a free port. */
    public void setServerUrl(String serverUrl) {
        // A malformed string throws before the assignment, leaving the old server in use. A good
        // one takes effect on the next request sent.
        mServerUrl = HttpUrl.get(serverUrl);
    }

    public RxPreference getPreference() {
        return mPreference;
    }

    /**
     * Repositories are made on first use under this object's lock, so each getter hands out the
     * same instance every time. The remind repository has no remote source.
     */
    public synchronized RemindRepository getRemindRepository() {
        if (mRemindRepository == null) {
            mRemindRepository = new RemindRepository(mContext,
                    new RemindLocalDataSource(mPreference, mContext));
        }
        return mRemindRepository;
    }

    public synchronized ShowBarRepository getShowBarRepository() {
        if (mShowBarRepository == null) {
            mShowBarRepository = new ShowBarRepository(mContext,
                    new ShowBarLocalDataSource(mPreference, mContext),
                    new ShowBarRemoteDataSource(SERVER_TYPE, mOkHttpClient));
        }
        return mShowBarRepository;
    }

    public synchronized PhotoRepository getPhotoRepository() {
        if (mPhotoRepository == null) {
            mPhotoRepository = new PhotoRepository(mContext,
                    new PhotoLocalDtaSource(mPreference, mContext),
                    new PhotoRemoteDateSource(SERVER_TYPE, mOkHttpClient));
        }
        return mPhotoRepository;
    }

    public synchronized UserRepository getUserRepository() {
        if (mUserRepository == null) {
            mUserRepository = new UserRepository(mContext,
                    new UserLocalDataSource(mPreference, mContext),
                    new UserRemoteDataSource(SERVER_TYPE, mOkHttpClient));
        }
        return mUserRepository;
    }

    public synchronized CommonRepository getCommonRepository() {
        if (mCommonRepository == null) {
            // Unlike the others, this repository gets the preference directly and no local data
            // source.
            mCommonRepository = new CommonRepository(mContext, mPreference,
                    new CommonRemoteDataSource(SERVER_TYPE, mOkHttpClient));
        }
        return mCommonRepository;
    }

    public synchronized ChefRepository getChefRepository() {
        if (mChefRepository == null) {
            mChefRepository = new ChefRepository(mContext,
                    new ChefLocalDataSource(mPreference, mContext),
                    new ChefRemoteDataSource(SERVER_TYPE, mOkHttpClient));
        }
        return mChefRepository;
    }

    public synchronized RecipesRepository getRecipesRepository() {
        if (mRecipesRepository == null) {
            mRecipesRepository = new RecipesRepository(mContext,
                    new RecipesLocalDataSource(mPreference, mContext),
                    new RecipesRemoteDataSource(SERVER_TYPE, mOkHttpClient));
        }
        return mRecipesRepository;
    }

    public synchronized VideoRepository getVideoRepository() {
        if (mVideoRepository == null) {
            mVideoRepository = new VideoRepository(mContext,
                    new VideoLocalDataSource(mPreference, mContext),
                    new VideoRemoteDataSource(SERVER_TYPE, mOkHttpClient));
        }
        return mVideoRepository;
    }
}
