/*
 * Supplies AddToQueueNext instances to Dagger. The translation and queue Providers are stored at
 * construction and only resolved when get() runs.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class AddToQueueNext_Factory implements Factory<AddToQueueNext> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<PreloadQueue> queueProvider;

  public AddToQueueNext_Factory(Provider<StringTranslation> translationProvider,
      Provider<PreloadQueue> queueProvider) {
    this.translationProvider = translationProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public AddToQueueNext get() {
    // Both Providers are read on every call, so each get() returns a new AddToQueueNext built from
    // whatever the Providers return at that moment.
    return newInstance(translationProvider.get(), queueProvider.get());
  }

  public static AddToQueueNext_Factory create(Provider<StringTranslation> translationProvider,
      Provider<PreloadQueue> queueProvider) {
    return new AddToQueueNext_Factory(translationProvider, queueProvider);
  }

  /**
   * Lets callers build the object from plain values, without any Provider.
   */
  public static AddToQueueNext newInstance(StringTranslation translation, PreloadQueue queue) {
    return new AddToQueueNext(translation, queue);
  }
}
