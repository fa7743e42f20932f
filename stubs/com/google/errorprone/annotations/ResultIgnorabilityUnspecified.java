/*
 * Stand-in for com.google.errorprone.annotations.ResultIgnorabilityUnspecified: no version of
 * error_prone_annotations the registry here serves contains it. A marker with no effect on the
 * code it annotates.
 */
package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method or class whose callers may or may not use the result. */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.PACKAGE, ElementType.TYPE})
public @interface ResultIgnorabilityUnspecified {
}
