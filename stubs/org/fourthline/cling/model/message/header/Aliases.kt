// Stands in for Cling's org.fourthline.cling.model.message.header (not served): the same classes of jUPnP under org.jupnp.
package org.fourthline.cling.model.message.header

typealias UDADeviceTypeHeader = org.jupnp.model.message.header.UDADeviceTypeHeader
