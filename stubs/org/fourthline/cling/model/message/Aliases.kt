// Stands in for Cling's org.fourthline.cling.model.message (not served): the same classes of jUPnP under org.jupnp.
package org.fourthline.cling.model.message

typealias UpnpResponse = org.jupnp.model.message.UpnpResponse
