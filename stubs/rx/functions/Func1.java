// Stand-in for RxJava 1's Func1: a function of one argument.
package rx.functions;

public interface Func1<T, R> {

    R call(T t);
}
