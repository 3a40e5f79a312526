// Stands in for Cling's org.fourthline.cling.support.model.container (not served): the same classes of jUPnP under
// org.jupnp.support.
package org.fourthline.cling.support.model.container

typealias Container = org.jupnp.support.model.container.Container
