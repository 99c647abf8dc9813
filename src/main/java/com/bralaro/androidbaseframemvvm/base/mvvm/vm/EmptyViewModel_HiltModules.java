/*
 * Registers EmptyViewModel with Hilt's view-model lookup in two parts. BindsModule, installed in
 * the view-model component, puts the instance into a map of ViewModel keyed by its fully qualified
 * class name. KeyModule, installed in the singleton component, adds that same name to a set of
 * strings.
 */
package com.bralaro.androidbaseframemvvm.base.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmptyViewModel_HiltModules {
  private EmptyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bralaro.androidbaseframemvvm.base.mvvm.vm.EmptyViewModel")
    public abstract ViewModel binds(EmptyViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.bralaro.androidbaseframemvvm.base.mvvm.vm.EmptyViewModel";
    }
  }
}
