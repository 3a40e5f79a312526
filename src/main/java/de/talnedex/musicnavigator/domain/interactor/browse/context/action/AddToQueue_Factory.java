/*
 * Supplies AddToQueue instances to Dagger from a StringTranslation Provider and a PreloadQueue
 * Provider, which stay unresolved until get() runs.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class AddToQueue_Factory implements Factory<AddToQueue> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<PreloadQueue> queueProvider;

  public AddToQueue_Factory(Provider<StringTranslation> translationProvider,
      Provider<PreloadQueue> queueProvider) {
    this.translationProvider = translationProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public AddToQueue get() {
    // The translation is fetched before the queue, and each call constructs a new AddToQueue.
    return newInstance(translationProvider.get(), queueProvider.get());
  }

  /**
   * Works the same as calling the constructor, so callers can build the factory without using new.
   */
  public static AddToQueue_Factory create(Provider<StringTranslation> translationProvider,
      Provider<PreloadQueue> queueProvider) {
    return new AddToQueue_Factory(translationProvider, queueProvider);
  }

  public static AddToQueue newInstance(StringTranslation translation, PreloadQueue queue) {
    return new AddToQueue(translation, queue);
  }
}
