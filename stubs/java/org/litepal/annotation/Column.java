// Replaces LitePal's @Column: per-field table settings for LitePalSupport models.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** The column's SQL default for rows inserted without this value. */
    String defaultValue() default "";

    /** True keeps the field out of the table. */
    boolean ignore() default false;
}
