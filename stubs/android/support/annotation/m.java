// Stand-in for the support library's @DrawableRes, under the obfuscated name the code uses: the int is a drawable resource id.
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface m {
}
