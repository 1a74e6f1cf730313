/*
 * Subclasses call pickBaseUrl to choose a server, createService to get a proxy for a service
 * interface, and getTransformer or getTransformer2 to check each proxied call's result code. A
 * proxied call sends no request until the callback passed to bg.a runs. At that point post sends
 * it with the shared OkHttpClient and emits the decoded object once. One static Gson serves every
 * subclass for both request bodies and answers.
 */
package com.galdarix.uhome.goodtaste.data.source.remote;

import com.galdarix.uhome.goodtaste.data.models.BaseEntity;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.exception.BaseException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.POST;
import rx.Observable;
import rx.bg;
import rx.cw;
import rx.f.c;
import rx.functions.Func1;

/**
 * Base of the remote sources: turns a service interface into calls that POST the JSON body to
 * baseUrl + the @POST path and decode the answer into the method's result type, on the I/O scheduler.
 */
public abstract class AbsRemoteDataSource {

    /** The result code of a successful answer. */
    public static final String SUCCESS = "00000";

    /**
     * The body string of every request is encoded with the charset named here.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    /**
     * Base URLs are picked from this value only in subclass constructors, so switching servers
     * needs a new source instance.
     */
    protected final int mServerType;
    protected final OkHttpClient mOkHttpClient;

    public AbsRemoteDataSource(int serverType, OkHttpClient okHttpClient) {
        mServerType = serverType;
        mOkHttpClient = okHttpClient;
    }

    /** The base URL for the server type: debug, debug verify, pre-product, else product. */
    protected static String pickBaseUrl(int serverType, String debug, String debugVerify,
                                        String preProduct, String product) {
        // Any code outside 0 to 2 falls through to product; a serverType of 3 or -1 yields the
        // product URL.
        switch (serverType) {
            case 0:
                return debug;
            case 1:
                return debugVerify;
            case 2:
                return preProduct;
            default:
                return product;
        }
    }

    @SuppressWarnings("unchecked")
    protected <S> S createService(final String baseUrl, Class<S> service) {
        return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            // equals, hashCode and toString are answered by the handler object
                            // itself and are not sent to the server.
                            return method.invoke(this, args);
                        }
                        String url = baseUrl + method.getAnnotation(POST.class).value();
                        // Only the first argument is serialised, and a method with no arguments
                        // sends an empty JSON object. For example, a JsonObject whose userId
                        // property is the string 7 is sent as {"userId":"7"}.
                        String body = args == null || args.length == 0 ? "{}" : GSON.toJson(args[0]);
                        // For a declared return type R<BaseEntity<List<UserInfo>>>, the answer is
                        // decoded as BaseEntity<List<UserInfo>>.
                        Type type = ((ParameterizedType) method.getGenericReturnType())
                                .getActualTypeArguments()[0];
                        return post(url, body, type);
                    }
                });
    }

    private bg<Object> post(final String url, final String body, final Type type) {
        return bg.a(new bg.a_2<Object>() {
            @Override
            public void call(cw<? super Object> subscriber) {
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(JSON, body)).build();
                Object result;
                try (Response response = mOkHttpClient.newCall(request).execute()) {
                    // A non-2xx status becomes an IOException, so it reaches the subscriber
                    // through the same onError path as a network or parse failure;
                    // try-with-resources closes the response in every case.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + url);
                    }
                    result = GSON.fromJson(response.body().charStream(), type);
                } catch (IOException | JsonParseException e) {
                    subscriber.onError(e);
                    return;
                }
                // The decoded value and onCompleted are sent only while the subscriber is still
                // subscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }
        }).d(c.e());
    }

    /** Passes on a successful answer; any other result code becomes an error with its message. */
    protected <T extends BaseResult> Observable.Transformer<T, T> getTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // When check throws a BaseException inside map, the stream ends with onError
                // instead of emitting the result.
                return observable.map(new Func1<T, T>() {
                    @Override
                    public T call(T result) {
                        check(result);
                        return result;
                    }
                });
            }
        };
    }

    /** Like getTransformer, and unwraps the answer's data. */
    protected <T> Observable.Transformer<BaseEntity<T>, T> getTransformer2() {
        return new Observable.Transformer<BaseEntity<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseEntity<T>> observable) {
                return observable.map(new Func1<BaseEntity<T>, T>() {
                    @Override
                    public T call(BaseEntity<T> entity) {
                        check(entity);
                        return entity.getData();
                    }
                });
            }
        };
    }

    /**
     * The comparison is made on the SUCCESS constant, so a null retCode fails too. The
     * BaseException receives retInfo and retCode, in that order.
     */
    private static void check(BaseResult result) {
        if (!SUCCESS.equals(result.getRetCode())) {
            throw new BaseException(result.getRetInfo(), result.getRetCode());
        }
    }
}
