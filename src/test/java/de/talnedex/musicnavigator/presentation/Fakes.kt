package de.talnedex.musicnavigator.presentation

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

/** Runs use case work at once on the calling thread. */
object Exec : ThreadExecutor {
    override fun execute(command: Runnable) = command.run()
}

object Post : PostExecutionThread {
    override val scheduler: Scheduler = Schedulers.trampoline()
}

/**
 * A repository that answers every call it is not told about with a stream that never emits (or a
 * completed Completable), so only the calls a test overrides carry data.
 */
inline fun <reified T> quiet(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    when (method.returnType) {
        Observable::class.java -> Observable.never<Any>()
        Flowable::class.java -> Flowable.never<Any>()
        Single::class.java -> Single.never<Any>()
        Maybe::class.java -> Maybe.never<Any>()
        Completable::class.java -> Completable.complete()
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        String::class.java -> ""
        else -> null
    }
} as T
