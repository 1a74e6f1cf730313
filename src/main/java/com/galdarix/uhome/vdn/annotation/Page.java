package com.galdarix.uhome.vdn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime and allowed on classes only; AnnotationProcessor copies name, url and
 * parameterJson from every annotated class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {
    /**
     * A unique name in the app scope to perform a page transition.
     */
    String name() default "";

    /**
     * An address to point out a specific page.
     */
    String url() default "";

    /**
     * To describe the relationship between the page and its parameters.
     */
    String parameterJson() default "{}";
}
