// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: a marker read by the Dart transpiler.
package com.taldevia.lang.flutter.taldevia.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DartAsync
{
}
