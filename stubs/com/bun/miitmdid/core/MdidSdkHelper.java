// Stand-in for the MSA device-id SDK, which is not served: the device supports it and answers at once with
// ids made once per process. Each call is logged under the tag "MdidSdkHelper".
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final String[] IDS = {UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString()};

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        Log.i("MdidSdkHelper", "InitSdk oaid=" + IDS[0]);
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return IDS[0];
            }

            @Override
            public String getVAID() {
                return IDS[1];
            }

            @Override
            public String getAAID() {
                return IDS[2];
            }
        });
        return 0;
    }
}
