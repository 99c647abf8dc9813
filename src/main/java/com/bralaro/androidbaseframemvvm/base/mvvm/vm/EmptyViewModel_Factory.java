/*
 * Supplies EmptyViewModel instances to Dagger: one shared factory object, returned by create(),
 * builds a brand-new view model on every get() call by delegating to newInstance().
 */
package com.bralaro.androidbaseframemvvm.base.mvvm.vm;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmptyViewModel_Factory implements Factory<EmptyViewModel> {
  @Override
  public EmptyViewModel get() {
    return newInstance();
  }

  public static EmptyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyViewModel newInstance() {
    return new EmptyViewModel();
  }

  // The holder class is initialized only when create() first reads INSTANCE, and JVM class
  // initialization makes that single creation thread-safe.
  private static final class InstanceHolder {
    private static final EmptyViewModel_Factory INSTANCE = new EmptyViewModel_Factory();
  }
}
