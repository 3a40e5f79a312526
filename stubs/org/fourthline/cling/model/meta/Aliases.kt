// Stands in for Cling's org.fourthline.cling.model.meta (not served): the same classes of jUPnP under org.jupnp.
package org.fourthline.cling.model.meta

typealias Icon = org.jupnp.model.meta.Icon
typealias RemoteDevice = org.jupnp.model.meta.RemoteDevice
typealias RemoteService = org.jupnp.model.meta.RemoteService
