package de.talnedex.musicnavigator

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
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

/** Runs use cases on the calling thread. */
val directExecutor = object : ThreadExecutor {
    override fun execute(command: Runnable) = command.run()
}

val directThread = object : PostExecutionThread {
    override val scheduler = Schedulers.trampoline()
}
