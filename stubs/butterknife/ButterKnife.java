// Stand-in for ButterKnife 7 under the obfuscated names the code uses: a(target, source) binds,
// a(target) unbinds, c is the view binder that each generated X$$ViewBinder implements.
package butterknife;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {

    /** The binder of each class, found by name once ("X$$ViewBinder"); null where none exists. */
    private static final Map<Class<?>, c<Object>> BINDERS = new LinkedHashMap<>();

    private ButterKnife() {
    }

    /** Binds the annotated fields of target to the views found under source. */
    public static void a(Object target, View source) {
        c<Object> binder = binderFor(target.getClass());
        if (binder != null) {
            binder.bind(new Finder(), target, source);
        }
    }

    /** Clears the fields that a(target, source) bound. */
    public static void a(Object target) {
        c<Object> binder = binderFor(target.getClass());
        if (binder != null) {
            binder.unbind(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized c<Object> binderFor(Class<?> cls) {
        if (BINDERS.containsKey(cls)) {
            return BINDERS.get(cls);
        }
        c<Object> binder = null;
        try {
            binder = (c<Object>) Class.forName(cls.getName() + "$$ViewBinder").newInstance();
        } catch (ClassNotFoundException e) {
            // no annotated fields: nothing to bind
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to create the view binder of " + cls.getName(), e);
        }
        BINDERS.put(cls, binder);
        return binder;
    }

    /** Binds and unbinds the annotated fields of one class. */
    public interface c<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds the views of a source view by id. */
    public static class Finder {

        /** The view with the id; throws when the source lacks it. */
        public View findRequiredView(Object source, int id, String who) {
            View view = ((View) source).findViewById(id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who
                        + " was not found.");
            }
            return view;
        }

        /** The view as the field's type (the cast is checked where the field is set). */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }
}
