// Stand-in for com.lanviza.LanviZa, the entry point of a debug-only feedback SDK that no registry serves. The app
// calls it only in debug builds; this stand-in does nothing.
package com.lanviza;

import android.app.Application;

public final class LanviZa {

    private LanviZa() {
    }

    public static void begin(Application application, String appToken) {
    }
}
