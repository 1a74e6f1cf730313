// Stand-in for RxJava 1's Observable under its readable name, with the members two remote data
// sources call (map, empty, Transformer); it is the obfuscated rx.bg, which makes every instance.
package rx;

import rx.functions.Func1;

public class Observable<T> extends bg<T> {

    /** A function from one stream to another, applied with compose. */
    public interface Transformer<T, R> extends Func1<Observable<T>, Observable<R>> {
    }

    Observable(bg.a_2<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> Observable<T> empty() {
        return (Observable<T>) bg.<T>c();
    }

    public <R> Observable<R> map(Func1<? super T, ? extends R> func) {
        return (Observable<R>) r(func);
    }
}
