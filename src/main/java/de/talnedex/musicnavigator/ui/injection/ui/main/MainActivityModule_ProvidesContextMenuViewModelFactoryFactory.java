/*
 * Turns six dependencies into a ContextMenuViewModelFactory through
 * MainActivityModule.providesContextMenuViewModelFactory. Five of the six are interactors,
 * covering both general and list context menus plus the queue's own menu and action. The sixth is
 * a StringTranslation repository. The constructor and create only store providers. All lookups
 * happen in get(), which feeds them, in parameter order, to the static helper. The helper forwards
 * them to the module and refuses a null result.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.GetContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.GetListContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.InvokeContextMenuAction;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueContextMenu;
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeQueueContextAction;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModelFactory;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesContextMenuViewModelFactoryFactory implements Factory<ContextMenuViewModelFactory> {
  /**
   * Module object used for every get(). It is stored as given, with no null check in the
   * constructor.
   */
  private final MainActivityModule module;

  private final Provider<GetContextMenu> getContextMenuProvider;

  private final Provider<GetListContextMenu> getListContextMenuProvider;

  private final Provider<InvokeContextMenuAction> invokeContextMenuActionProvider;

  /**
   * The queue menu pair, GetQueueContextMenu and InvokeQueueContextAction, comes from the queue
   * interactor package. The other three interactors come from the browse package.
   */
  private final Provider<GetQueueContextMenu> getQueueContextMenuProvider;

  private final Provider<InvokeQueueContextAction> invokeQueueContextActionProvider;

  /**
   * The only dependency that is a repository rather than an interactor. It is passed last, as the
   * translation argument.
   */
  private final Provider<StringTranslation> translationProvider;

  public MainActivityModule_ProvidesContextMenuViewModelFactoryFactory(MainActivityModule module,
      Provider<GetContextMenu> getContextMenuProvider,
      Provider<GetListContextMenu> getListContextMenuProvider,
      Provider<InvokeContextMenuAction> invokeContextMenuActionProvider,
      Provider<GetQueueContextMenu> getQueueContextMenuProvider,
      Provider<InvokeQueueContextAction> invokeQueueContextActionProvider,
      Provider<StringTranslation> translationProvider) {
    this.module = module;
    this.getContextMenuProvider = getContextMenuProvider;
    this.getListContextMenuProvider = getListContextMenuProvider;
    this.invokeContextMenuActionProvider = invokeContextMenuActionProvider;
    this.getQueueContextMenuProvider = getQueueContextMenuProvider;
    this.invokeQueueContextActionProvider = invokeQueueContextActionProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public ContextMenuViewModelFactory get() {
    // The six providers are invoked left to right in this order. A failure in an early provider
    // stops the later lookups, and the module is never reached.
    return providesContextMenuViewModelFactory(module, getContextMenuProvider.get(), getListContextMenuProvider.get(), invokeContextMenuActionProvider.get(), getQueueContextMenuProvider.get(), invokeQueueContextActionProvider.get(), translationProvider.get());
  }

  public static MainActivityModule_ProvidesContextMenuViewModelFactoryFactory create(
      MainActivityModule module, Provider<GetContextMenu> getContextMenuProvider,
      Provider<GetListContextMenu> getListContextMenuProvider,
      Provider<InvokeContextMenuAction> invokeContextMenuActionProvider,
      Provider<GetQueueContextMenu> getQueueContextMenuProvider,
      Provider<InvokeQueueContextAction> invokeQueueContextActionProvider,
      Provider<StringTranslation> translationProvider) {
    // create and the constructor take the same arguments. Every provider has its own type
    // argument, so a mix-up in order is a compile error, not a wrong wiring at run time.
    return new MainActivityModule_ProvidesContextMenuViewModelFactoryFactory(module, getContextMenuProvider, getListContextMenuProvider, invokeContextMenuActionProvider, getQueueContextMenuProvider, invokeQueueContextActionProvider, translationProvider);
  }

  /**
   * Public and static so that code holding plain instances, not providers, can build the same
   * result. It applies the same null check as get().
   */
  public static ContextMenuViewModelFactory providesContextMenuViewModelFactory(
      MainActivityModule instance, GetContextMenu getContextMenu, GetListContextMenu getListContextMenu,
      InvokeContextMenuAction invokeContextMenuAction, GetQueueContextMenu getQueueContextMenu,
      InvokeQueueContextAction invokeQueueContextAction, StringTranslation translation) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    // Otherwise it returns the module's value unchanged.
    return Preconditions.checkNotNull(instance.providesContextMenuViewModelFactory(getContextMenu, getListContextMenu, invokeContextMenuAction, getQueueContextMenu, invokeQueueContextAction, translation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
