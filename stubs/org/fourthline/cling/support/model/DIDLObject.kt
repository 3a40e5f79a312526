// Stands in for Cling's org.fourthline.cling.support.model.DIDLObject (not served): the code names it only to reach
// DIDLObject.Property.UPNP.ALBUM_ART_URI::class.java. Neither a typealias nor a subclass reaches jUPnP's nested class
// (property lookups match the exact class), so UPNP holds an instance of jUPnP's class and the bound class reference
// yields it.
package org.fourthline.cling.support.model

abstract class DIDLObject {
    abstract class Property {
        object UPNP {
            val ALBUM_ART_URI = org.jupnp.support.model.DIDLObject.Property.UPNP.ALBUM_ART_URI()
        }
    }
}
