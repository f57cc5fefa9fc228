/*
 * Asks MdidSdkHelper for the device ids and passes the OAID, VAID and AAID on to the given
 * callback when OnSupport is called.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MDIDHelper implements IIdentifierListener {
    private final MDIDCallBack callBack;

    public MDIDHelper(Context context, MDIDCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The helper is its own listener, so the callback fires whenever MdidSdkHelper calls
     * OnSupport, which can happen before InitSdk returns.
     */
    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier means the callback is never called. isSupport is not looked at, so a
        // supplier given with false is still passed on.
        if (supplier != null) {
            callBack.MDIDValid(supplier.getOAID(), supplier.getVAID(), supplier.getAAID());
        }
    }

    public interface MDIDCallBack {
        void MDIDValid(String oaId, String vaid, String aaid);
    }
}
