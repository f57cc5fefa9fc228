// Stand-in for the MSA device-id SDK, which is not served: told whether the device supports it, with its ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
