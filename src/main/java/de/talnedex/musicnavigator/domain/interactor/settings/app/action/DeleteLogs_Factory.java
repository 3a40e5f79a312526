/*
 * Builds DeleteLogs from a logs-repository provider and a translation provider. Both are resolved
 * only when get() is called, and each call produces a new DeleteLogs.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.LogsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DeleteLogs_Factory implements Factory<DeleteLogs> {
  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<StringTranslation> translationProvider;

  public DeleteLogs_Factory(Provider<LogsRepository> logsRepositoryProvider,
      Provider<StringTranslation> translationProvider) {
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public DeleteLogs get() {
    // The logs repository is fetched before the translation because arguments are evaluated left
    // to right. newInstance takes the repository first, unlike DeleteDB_Factory, where translation
    // comes first.
    return newInstance(logsRepositoryProvider.get(), translationProvider.get());
  }

  public static DeleteLogs_Factory create(Provider<LogsRepository> logsRepositoryProvider,
      Provider<StringTranslation> translationProvider) {
    return new DeleteLogs_Factory(logsRepositoryProvider, translationProvider);
  }

  public static DeleteLogs newInstance(LogsRepository logsRepository,
      StringTranslation translation) {
    return new DeleteLogs(logsRepository, translation);
  }
}
