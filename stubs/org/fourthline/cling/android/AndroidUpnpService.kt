// Stands in for Cling's org.fourthline.cling.android.AndroidUpnpService (not served): what the binder of
// AndroidUpnpServiceImpl hands out, over jUPnP.
package org.fourthline.cling.android

import org.jupnp.controlpoint.ControlPoint
import org.jupnp.registry.Registry

interface AndroidUpnpService {
    val registry: Registry
    val controlPoint: ControlPoint
}
