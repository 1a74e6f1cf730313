package com.galdarix.uhome.goodtaste.data;

import android.content.Context;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.source.RemindRepository;
import com.galdarix.uhome.goodtaste.data.source.local.RemindLocalDataSource;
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

    private static DataManager instance;

    private final Context mContext;
    private final RxPreference mPreference;
    private RemindRepository mRemindRepository;
    private final OkHttpClient mOkHttpClient;
    private volatile HttpUrl mServerUrl;

    private DataManager(Context context) {
        mContext = context.getApplicationContext();
        mPreference = new RxPreference(mContext);
        mServerUrl = HttpUrl.get(mContext.getString(R.string.server_url));
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The fixed hosts of the code are never called: scheme, host and port come from
                // the setting
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(mServerUrl.scheme())
                        .host(mServerUrl.host()).port(mServerUrl.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
    }

    public static synchronized DataManager init(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    public static DataManager instance() {
        return instance;
    }

    /** The server every request goes to, e.g. http://127.0.0.1:7480/ */
    public String getServerUrl() {
        return mServerUrl.toString();
    }

    /** Points the app at another server, such as a backend started on a free port. */
    public void setServerUrl(String serverUrl) {
        mServerUrl = HttpUrl.get(serverUrl);
    }

    public RxPreference getPreference() {
        return mPreference;
    }

    public synchronized RemindRepository getRemindRepository() {
        if (mRemindRepository == null) {
            mRemindRepository = new RemindRepository(mContext,
                    new RemindLocalDataSource(mPreference, mContext));
        }
        return mRemindRepository;
    }
}
