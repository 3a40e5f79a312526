/*
 * Maps WlanWizardActivity.class to a factory for WlanWizardActivitySubcomponent, whose only module
 * is WlanWizardActivityModule. This lets dagger.android inject that activity through the
 * subcomponent.
 */
package de.talnedex.musicnavigator.ui.injection.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.ui.startup.WlanWizardActivityModule;
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity;

@Module(subcomponents = ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindWlanWizardActivity {
  private ActivityBindingModule_BindWlanWizardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WlanWizardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WlanWizardActivitySubcomponent.Factory builder);

  /**
   * No fragment binding module is installed here, unlike the Startup and Main subcomponents.
   */
  @Subcomponent(modules = WlanWizardActivityModule.class)
  public interface WlanWizardActivitySubcomponent extends AndroidInjector<WlanWizardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WlanWizardActivity> {}
  }
}
