package com.fernandocejas.frodo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for frodo's annotation (not served by any registry): it marks a method, nothing more. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RxLogObservable {
  Scope value() default Scope.EVERYTHING;

  enum Scope {
    EVERYTHING
  }
}
