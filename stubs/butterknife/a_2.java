// Stand-in for ButterKnife 7's @Bind under the obfuscated name the code uses: a is the view id.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;

@Retention(RetentionPolicy.CLASS)
@Target(FIELD)
public @interface a_2 {
    int a();
}
