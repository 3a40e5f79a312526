/*
 * Builds the BrowseFragmentViewModelFactory for Dagger from ten dependencies: nine types from the
 * browse interactor package plus a StringTranslation. Each dependency arrives as its own Provider.
 * get() resolves all ten and passes them to the static providesBrowseFragmentVewModelFactory,
 * which forwards them to BrowseFragmentModule and rejects a null result. The constructor and
 * create() take the same arguments in the same order.
 */
package de.talnedex.musicnavigator.ui.injection.ui.browse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.BrowseNavigateBack;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseList;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.GetDeviceCurrentSelectedIndex;
import de.talnedex.musicnavigator.domain.interactor.browse.GetFilteredBrowseRows;
import de.talnedex.musicnavigator.domain.interactor.browse.SelectFilteredRow;
import de.talnedex.musicnavigator.domain.interactor.browse.SelectRow;
import de.talnedex.musicnavigator.domain.interactor.browse.SetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;

import javax.inject.Provider;

public final class BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory implements Factory<BrowseFragmentViewModelFactory> {
  private final BrowseFragmentModule module;

  /**
   * Providers are stored unresolved, so each dependency is fetched only when get() runs and not
   * when the factory is built.
   */
  private final Provider<GetBrowseList> getBrowseListProvider;

  private final Provider<GetBrowseRows> getBrowseRowsProvider;

  private final Provider<GetFilteredBrowseRows> getFilteredBrowseRowsProvider;

  private final Provider<GetBrowseConfiguration> getBrowseConfigurationProvider;

  private final Provider<SetBrowseConfiguration> setBrowseConfigurationProvider;

  private final Provider<SelectRow> selectRowProvider;

  private final Provider<SelectFilteredRow> selectFilteredRowProvider;

  private final Provider<BrowseNavigateBack> navigateBackProvider;

  /**
   * translationProvider is the only input taken from the repository package rather than the browse
   * interactors. Its type is the same StringTranslation that
   * ApplicationModule_ProvideStringTranslationFactory produces.
   */
  private final Provider<StringTranslation> translationProvider;

  private final Provider<GetDeviceCurrentSelectedIndex> getDeviceCurrentSelectedIndexProvider;

  /**
   * Every parameter has a distinct type, so passing two providers in swapped positions fails to
   * compile rather than miswiring the factory.
   */
  public BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory(
      BrowseFragmentModule module, Provider<GetBrowseList> getBrowseListProvider,
      Provider<GetBrowseRows> getBrowseRowsProvider,
      Provider<GetFilteredBrowseRows> getFilteredBrowseRowsProvider,
      Provider<GetBrowseConfiguration> getBrowseConfigurationProvider,
      Provider<SetBrowseConfiguration> setBrowseConfigurationProvider,
      Provider<SelectRow> selectRowProvider, Provider<SelectFilteredRow> selectFilteredRowProvider,
      Provider<BrowseNavigateBack> navigateBackProvider,
      Provider<StringTranslation> translationProvider,
      Provider<GetDeviceCurrentSelectedIndex> getDeviceCurrentSelectedIndexProvider) {
    this.module = module;
    this.getBrowseListProvider = getBrowseListProvider;
    this.getBrowseRowsProvider = getBrowseRowsProvider;
    this.getFilteredBrowseRowsProvider = getFilteredBrowseRowsProvider;
    this.getBrowseConfigurationProvider = getBrowseConfigurationProvider;
    this.setBrowseConfigurationProvider = setBrowseConfigurationProvider;
    this.selectRowProvider = selectRowProvider;
    this.selectFilteredRowProvider = selectFilteredRowProvider;
    this.navigateBackProvider = navigateBackProvider;
    this.translationProvider = translationProvider;
    this.getDeviceCurrentSelectedIndexProvider = getDeviceCurrentSelectedIndexProvider;
  }

  @Override
  public BrowseFragmentViewModelFactory get() {
    // Java evaluates these arguments left to right, so the ten providers are resolved in
    // declaration order before the module method runs. If any provider throws, the later ones and
    // the module call are skipped. Nothing is cached, so each call yields whatever the module
    // builds from the current instances.
    return providesBrowseFragmentVewModelFactory(module, getBrowseListProvider.get(), getBrowseRowsProvider.get(), getFilteredBrowseRowsProvider.get(), getBrowseConfigurationProvider.get(), setBrowseConfigurationProvider.get(), selectRowProvider.get(), selectFilteredRowProvider.get(), navigateBackProvider.get(), translationProvider.get(), getDeviceCurrentSelectedIndexProvider.get());
  }

  public static BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory create(
      BrowseFragmentModule module, Provider<GetBrowseList> getBrowseListProvider,
      Provider<GetBrowseRows> getBrowseRowsProvider,
      Provider<GetFilteredBrowseRows> getFilteredBrowseRowsProvider,
      Provider<GetBrowseConfiguration> getBrowseConfigurationProvider,
      Provider<SetBrowseConfiguration> setBrowseConfigurationProvider,
      Provider<SelectRow> selectRowProvider, Provider<SelectFilteredRow> selectFilteredRowProvider,
      Provider<BrowseNavigateBack> navigateBackProvider,
      Provider<StringTranslation> translationProvider,
      Provider<GetDeviceCurrentSelectedIndex> getDeviceCurrentSelectedIndexProvider) {
    // create() is a static shorthand for the constructor with identical arguments.
    return new BrowseFragmentModule_ProvidesBrowseFragmentVewModelFactoryFactory(module, getBrowseListProvider, getBrowseRowsProvider, getFilteredBrowseRowsProvider, getBrowseConfigurationProvider, setBrowseConfigurationProvider, selectRowProvider, selectFilteredRowProvider, navigateBackProvider, translationProvider, getDeviceCurrentSelectedIndexProvider);
  }

  public static BrowseFragmentViewModelFactory providesBrowseFragmentVewModelFactory(
      BrowseFragmentModule instance, GetBrowseList getBrowseList, GetBrowseRows getBrowseRows,
      GetFilteredBrowseRows getFilteredBrowseRows, GetBrowseConfiguration getBrowseConfiguration,
      SetBrowseConfiguration setBrowseConfiguration, SelectRow selectRow,
      SelectFilteredRow selectFilteredRow, BrowseNavigateBack navigateBack,
      StringTranslation translation, GetDeviceCurrentSelectedIndex getDeviceCurrentSelectedIndex) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null view-model factory never reaches the injection site.
    return Preconditions.checkNotNull(instance.providesBrowseFragmentVewModelFactory(getBrowseList, getBrowseRows, getFilteredBrowseRows, getBrowseConfiguration, setBrowseConfiguration, selectRow, selectFilteredRow, navigateBack, translation, getDeviceCurrentSelectedIndex), "Cannot return null from a non-@Nullable @Provides method");
  }
}
