// Stand-in for Retrofit 2's @POST under the obfuscated name the code uses: a = the path, relative
// to the service's base URL. AbsRemoteDataSource reads it.
package retrofit2.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface n {
    String a();
}
