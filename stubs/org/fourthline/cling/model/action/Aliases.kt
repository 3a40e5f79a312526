// Stands in for Cling's org.fourthline.cling.model.action (not served): the same classes of jUPnP under org.jupnp.
package org.fourthline.cling.model.action

typealias ActionInvocation<S> = org.jupnp.model.action.ActionInvocation<S>
