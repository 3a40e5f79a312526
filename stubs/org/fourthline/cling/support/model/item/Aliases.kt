// Stands in for Cling's org.fourthline.cling.support.model.item (not served): the same classes of jUPnP under
// org.jupnp.support.
package org.fourthline.cling.support.model.item

typealias Item = org.jupnp.support.model.item.Item
typealias MusicTrack = org.jupnp.support.model.item.MusicTrack
