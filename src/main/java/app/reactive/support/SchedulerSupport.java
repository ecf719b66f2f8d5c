package app.reactive.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime on constructors, methods and types. value should be one of the constants below,
 * but any string compiles because the type is a plain String.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
public @interface SchedulerSupport {

    /** The custom {@link Scheduler}s passed to operators will be used. */
    public static final String CUSTOM = "custom";
    /** Operates on the {@link Schedulers#computation} scheduler. */
    public static final String COMPUTATION = "io.reactivex:computation";
    /** Operates on the {@link Schedulers#io} scheduler. */
    public static final String IO = "io.reactivex:io";
    /** Operates on the {@link Schedulers#newThread} scheduler. */
    public static final String NEW_THREAD = "io.reactivex:new-thread";
    /** Operates on the {@link Schedulers#single} scheduler. */
    public static final String SINGLE = "io.reactivex:single";
    /** Does not operate on any scheduler. */
    public static final String NONE = "none";
    /** Operates on the {@link Schedulers#trampoline} scheduler. */
    public static final String TRAMPOLINE = "io.reactivex:trampoline";

    public String value();
}
