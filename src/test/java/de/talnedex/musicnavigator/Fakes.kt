package de.talnedex.musicnavigator

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

/** A fake of interface [T]: each named method answers with the given function of its arguments; any other call fails. */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = byName[method.name] ?: throw UnsupportedOperationException(method.name)
        answer(args ?: emptyArray())
    } as T
}

/**
 * A quiet fake of interface [T], for view models that subscribe to many streams at once: every call it is not told
 * about by delegation answers with a stream that never emits (or a completed Completable).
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

/** Runs use cases on the calling thread. */
val directExecutor = object : ThreadExecutor {
    override fun execute(command: Runnable) = command.run()
}

val directThread = object : PostExecutionThread {
    override val scheduler = Schedulers.trampoline()
}
