/*
 * Runs a line-based command exchange over a pair of byte streams. sendRequest writes each
 * Request's built text. A reader started at construction reads reply lines, parses them and routes
 * each one by its leading word to one of four subjects. Replies are matched to requests only by
 * that name, not by order. Stream failures go to onErrorAction, and release stops the reader.
 */
package de.talnedex.musicnavigator.tunnel.streamingclient

import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.text.Charsets
import timber.log.Timber

class RequestProcessor(
    private val inputStream: InputStream,
    private val outputStream: OutputStream,
    onErrorAction: (Throwable) -> Unit
) {
    /**
     * Each subject carries one reply type; a PublishSubject delivers only to observers already
     * subscribed, so subscribe before sending the matching request.
     */
    var airableRootSubject: PublishSubject<String> = PublishSubject.create()
    var airablePasswordSubject: PublishSubject<String> = PublishSubject.create()
    var airableAuthUtilSubject: PublishSubject<String> = PublishSubject.create()
    var airableCredentialsSubject: PublishSubject<AirableServiceCredentials> = PublishSubject.create()


    /**
     * Kept so release can dispose the reader subscription.
     */
    var listenerDisposable: Disposable

    init {
        // subscribeOn a new thread keeps the blocking readLine loop off the constructing thread.
        listenerDisposable = listenForResponse()
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                // responses are delivered through the subjects in handleResponse
            }, {
                // This receives read IOExceptions, end of stream, and any throwable escaping the
                // loop, such as a ResponseException from parsing.
                onErrorAction(it)
            }, { })
    }

    /**
     * The loop checks isDisposed before each read, so it stops after the current read returns; an
     * IOException raised after disposal is ignored.
     */
    fun release() {
        listenerDisposable.dispose()
    }


    private fun listenForResponse(): Observable<String> {
        Timber.v("listenForResponse: streamingClient ${this.hashCode()}")
        return Observable.create<String> { emitter ->
            val buffer = inputStream.bufferedReader(Charsets.US_ASCII)
            while (!emitter.isDisposed) {
                Timber.v("listenForResponse: streamingClient read stream... ${this.hashCode()}")
                try {
                    // A null line means end of stream; turning it into an IOException sends it
                    // down the same error path as a read failure.
                    val answer = buffer.readLine()
                        ?: throw IOException("streamingClient Answer is null, ${this.hashCode()}")

                    handleResponse(answer)
                } catch (e: IOException) {
                    if (!emitter.isDisposed) {
                        Timber.v("listenForResponse: streamingClient error!!")
                        // Closing the reader also closes inputStream.
                        buffer.close()
                        emitter.onError(e)
                        break
                    }
                }
            }
        }
    }

    private fun handleResponse(rawResponse: String) {
        // The dispatch key is the text before the first space, e.g. "AIRABLE_ROOT_URL: abc" gives
        // "AIRABLE_ROOT_URL:", which matches NAME.trim(). A line with no space yields the whole
        // line.
        val variableName = rawResponse.substringBefore(" ")
        Timber.v("handleResponse: $rawResponse")

        // Parsing and the subjects' observers run synchronously on the reader thread.
        when (variableName) {
            AuthUrlResponse.NAME.trim() -> airableAuthUtilSubject.onNext(AuthUrlResponse(rawResponse).parse())
            AirableRootResponse.NAME.trim() -> airableRootSubject.onNext(AirableRootResponse(rawResponse).parse())
            AirablePasswordResponse.NAME.trim() -> airablePasswordSubject.onNext(
                AirablePasswordResponse(
                    rawResponse
                ).parse()
            )
            AirableCredentialsResponse.NAME.trim() -> airableCredentialsSubject.onNext(
                AirableCredentialsResponse(
                    rawResponse
                ).parse()
            )
            else -> Timber.e("Can't match variable name  $variableName")
        }
    }


    private fun writeRequest(request: Request) {
        // A new writer wraps outputStream for each request. It is flushed rather than closed,
        // because closing it would also close outputStream.
        val writer = outputStream.bufferedWriter(Charsets.US_ASCII)

        val requestString = request.build()
        Timber.v("makeRequest: streamingClient $requestString")

        writer.write(requestString)
        writer.flush()
    }

    fun sendRequest(request: Request): Completable {
        // Nothing is written until the Completable is subscribed, and the write runs on the
        // subscriber's scheduler. Write IOExceptions become its error.
        return Completable.fromAction { writeRequest(request) }
    }

}
