// Stands in for Cling's org.fourthline.cling.model.types (not served): the same classes of jUPnP under org.jupnp.
package org.fourthline.cling.model.types

typealias UDADeviceType = org.jupnp.model.types.UDADeviceType
typealias UDAServiceId = org.jupnp.model.types.UDAServiceId
typealias UDN = org.jupnp.model.types.UDN
typealias UnsignedIntegerFourBytes = org.jupnp.model.types.UnsignedIntegerFourBytes
