// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: the Dart name of a member, read by the transpiler.
package com.taldevia.lang.flutter.taldevia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.FIELD})
public @interface DartName
{
	String name();
}
