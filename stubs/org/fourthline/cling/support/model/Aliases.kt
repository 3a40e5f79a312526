// Stands in for Cling's org.fourthline.cling.support.model (not served): the same classes of jUPnP under org.jupnp.support.
package org.fourthline.cling.support.model

typealias BrowseFlag = org.jupnp.support.model.BrowseFlag
typealias DIDLContent = org.jupnp.support.model.DIDLContent
typealias Res = org.jupnp.support.model.Res
