/*
 * Extra tunnel adding step-by-step browsing commands: select a row, scroll in a direction, go
 * back. getBrowse streams lists, and isConnected is a plain Boolean check rather than a stream.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9ListEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9ScrollDirection

import io.reactivex.Completable
import io.reactivex.Flowable

interface LS9Tunnel : AdditionalTunnel {
    fun connect(): Completable
    fun isConnected(): Boolean
    fun selectItem(row: BrowseRowEntity): Completable
    fun scroll(direction: LS9ScrollDirection): Completable
    fun back(): Completable
    fun getBrowse(): Flowable<LS9ListEntity>
}
