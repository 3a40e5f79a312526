/*
 * Builds QueueContextMenu objects from three queue actions: adding to the queue, adding as next,
 * and preloading the queue. Each get() asks the three providers in turn and hands their results to
 * the constructor. Callers that already hold the three actions can use newInstance() and skip the
 * providers.
 */
package de.talnedex.musicnavigator.data.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;

import javax.inject.Provider;

public final class QueueContextMenu_Factory implements Factory<QueueContextMenu> {
  private final Provider<AddToQueue> addToQueueProvider;

  private final Provider<AddToQueueNext> addToQueueNextProvider;

  private final Provider<PreloadQueue> preloadQueueProvider;

  /**
   * Providers are stored without checks, so a null one fails with NullPointerException only once
   * get() calls it.
   */
  public QueueContextMenu_Factory(Provider<AddToQueue> addToQueueProvider,
      Provider<AddToQueueNext> addToQueueNextProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    this.addToQueueProvider = addToQueueProvider;
    this.addToQueueNextProvider = addToQueueNextProvider;
    this.preloadQueueProvider = preloadQueueProvider;
  }

  @Override
  public QueueContextMenu get() {
    // Providers are queried left to right: AddToQueue, then AddToQueueNext, then PreloadQueue.
    return newInstance(addToQueueProvider.get(), addToQueueNextProvider.get(), preloadQueueProvider.get());
  }

  public static QueueContextMenu_Factory create(Provider<AddToQueue> addToQueueProvider,
      Provider<AddToQueueNext> addToQueueNextProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    return new QueueContextMenu_Factory(addToQueueProvider, addToQueueNextProvider, preloadQueueProvider);
  }

  public static QueueContextMenu newInstance(AddToQueue addToQueue, AddToQueueNext addToQueueNext,
      PreloadQueue preloadQueue) {
    return new QueueContextMenu(addToQueue, addToQueueNext, preloadQueue);
  }
}
