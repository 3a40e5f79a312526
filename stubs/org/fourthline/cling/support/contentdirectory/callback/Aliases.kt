// Stands in for Cling's org.fourthline.cling.support.contentdirectory.callback (not served): the same classes of jUPnP
// under org.jupnp.support.
package org.fourthline.cling.support.contentdirectory.callback

typealias Browse = org.jupnp.support.contentdirectory.callback.Browse
