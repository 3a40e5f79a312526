// Stands in for Cling's org.fourthline.cling.registry (not served): the same classes of jUPnP under org.jupnp.
package org.fourthline.cling.registry

typealias DefaultRegistryListener = org.jupnp.registry.DefaultRegistryListener
typealias Registry = org.jupnp.registry.Registry
