/*
 * Connects to any BLE device without requiring a particular service: its GATT callback reports
 * every service layout as supported, and its lifecycle hooks only log. The library's own log
 * messages go to SLF4J without a prefix, and INFO is dropped. A private helper removes an existing
 * bond through reflection.
 */
package com.garmevo.somewearcore.internal.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import no.nordicsemi.android.ble.BleManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralBleUtilityManager extends BleManager {
    private final Logger log = LoggerFactory.getLogger(GeneralBleUtilityManager.class);

    public void clearBondedDevices() {
    }

    public GeneralBleUtilityManager(Context context) {
        super(context);
    }

    @Override
    protected @NonNull
    BleManagerGattCallback getGattCallback() {
        // Returns the one callback held in gattCallback, so every call gives back the same object.
        return gattCallback;
    }

    private final BleManagerGattCallback gattCallback = new BleManagerGattCallback() {
        @Override
        protected void initialize() {
            log.debug("GeneralBleUtilityManager: initialize");
        }

        @Override
        public boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            log.debug("GeneralBleUtilityManager: isRequiredServiceSupported");
            // Always true, so the library never drops a connection here for lacking a service.
            return true;
        }

        @Override
        protected void onDeviceDisconnected() {
            log.debug("GeneralBleUtilityManager: onDeviceDisconnected");
        }

        @Override
        protected void onServicesInvalidated() {
            log.debug("GeneralBleUtilityManager: onServicesInvalidated");
        }
    };

    private void removeBond(@NonNull final BluetoothDevice device) {
        // A device that is not bonded is left alone, and no reflection call is made.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            log.debug("removeBond: device is not bonded");
            return;
        }
        log.debug("removeBond: will remove; address=" + device.getAddress());
        // removeBond is a hidden API, so it is called through reflection
        try {
            Method method = device.getClass().getMethod("removeBond", (Class[]) null);
            method.invoke(device, (Object[]) null);
        } catch (Exception e) {
            // Any failure, whether the method lookup or the invocation, is logged at warn and
            // swallowed, so the caller gets no sign that the bond was kept.
            log.warn("removeBond: failed", e);
        }
    }

    @Override
    public void log(int priority, @NonNull String message) {
        // Same priority mapping as BleUtilityManager.log: INFO is dropped, ASSERT becomes error,
        // and unknown priorities become debug.
        switch (priority) {
            case Log.VERBOSE:
                log.trace(message);
                break;
            case Log.DEBUG:
                log.debug(message);
                break;
            case Log.INFO:
                break;
            case Log.WARN:
                log.warn(message);
                break;
            case Log.ERROR:
                log.error(message);
                break;
            case Log.ASSERT:
                log.error(message);
                break;
            default:
                log.debug(message);
        }
    }
}
