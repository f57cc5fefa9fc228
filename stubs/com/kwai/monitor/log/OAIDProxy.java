// Stand-in for Kuaishou's ad-attribution SDK, which is not served: the app hands it the device's OAID.
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
