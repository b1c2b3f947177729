package com.obneto.app.tools.annotation;

import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as one stage of a StageTool: the stages run in index order, each showing its
 * string and progress.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StageTag {
    int progress();

    @StringRes int string();

    int index() default 0;
}
