// Stand-in for RxJava 1's Func1, under the obfuscated name the code uses.
package rx.c;

import rx.functions.Func1;

public interface z<T, R> extends Func1<T, R> {
}
