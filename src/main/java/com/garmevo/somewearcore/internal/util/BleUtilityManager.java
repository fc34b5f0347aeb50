/*
 * Runs a BLE connection to a device that shows either an app service or a bootloader service.
 * During service discovery, isRequiredServiceSupported finds the two app characteristics or sets
 * the bootloader flag, and its answer decides whether the connection is kept. initialize then
 * attaches the caller's DataReceivedCallback to notifications and enables them in the same queue
 * as an MTU request. Outgoing data goes through writeDataToReceivingCharacteristic.
 * onDeviceDisconnected clears the discovered state so the next connection starts from nothing, and
 * library log output goes to SLF4J with a fixed prefix.
 */
package com.garmevo.somewearcore.internal.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BleUtilityManager extends BleManager {
    private final Logger log = LoggerFactory.getLogger(BleUtilityManager.class);

    public static final UUID serviceUUID = UUID.fromString("569A1101-B87F-490C-92CB-11BA5EA5167C");
    /**
     * Used only to recognise bootloader mode; it is checked after the app service, so a device
     * showing both services is treated as running the app.
     */
    static final UUID dfuUUID = new UUID(279658205548544L, -9223371485494954757L);

    UUID transmittingCharUUID = UUID.fromString("569A2000-B87F-490C-92CB-11BA5EA5167C");
    UUID receivingCharUUID = UUID.fromString("569A2001-B87F-490C-92CB-11BA5EA5167C");

    /**
     * Both stay null until isRequiredServiceSupported finds the app service, and
     * onDeviceDisconnected sets them back to null, so they hold usable values only between those
     * two points.
     */
    BluetoothGattCharacteristic transmittingChar = null;
    BluetoothGattCharacteristic receivingChar = null;

    /**
     * Public and mutable; set only when the bootloader service is found without the app service,
     * and reset on disconnect.
     */
    public boolean isBootloaderModeDetected = false;

    private DataReceivedCallback dataReceivedCallback;

    public BleUtilityManager(Context context, DataReceivedCallback dataReceivedCallback) {
        super(context);
        this.dataReceivedCallback = dataReceivedCallback;
    }

    public WriteRequest writeDataToReceivingCharacteristic(byte[] value) {
        // split() lets the library send data longer than one packet in chunks of at most MTU minus
        // 3 bytes; if the 498 requested in initialize is granted, a 1000-byte array goes out as
        // 495, 495 and 10 bytes.
        return this.writeCharacteristic(receivingChar, value).split();
    }

    public Boolean checkIsBonded() {
        return super.isBonded();
    }

    public void cancelTasksInProgress() {
        // Drops requests still waiting in the library queue, such as chunks of a split write that
        // have not been sent yet.
        cancelQueue();
    }

    @Override
    protected @NonNull
    BleManagerGattCallback getGattCallback() {
        return new BleManagerGattCallback() {
            @Override
            protected void initialize() {
                // The handler is attached before notifications are enabled, so the first
                // notification already has somewhere to go; the atomic queue keeps other queued
                // requests from running between enabling and the MTU request.
                setNotificationCallback(transmittingChar).with(dataReceivedCallback);
                beginAtomicRequestQueue()
                        .add(enableNotifications(transmittingChar))
                        .add(requestMtu(498))
                        .enqueue();

            }

            @Override
            public boolean isRequiredServiceSupported(BluetoothGatt gatt) {

                final BluetoothGattService bootloaderModeService = gatt.getService(dfuUUID);
                final BluetoothGattService appService = gatt.getService(serviceUUID);

                if (appService != null) {
                    log.debug("isRequiredServiceSupported: success - app service detected;");
                    receivingChar = appService.getCharacteristic(receivingCharUUID);
                    transmittingChar = appService.getCharacteristic(transmittingCharUUID);
                } else if (bootloaderModeService != null) {
                    log.debug("isRequiredServiceSupported: success - device bootloader mode detected;");
                    isBootloaderModeDetected = true;
                    // Bootloader mode is accepted at once without looking at characteristics, so
                    // both characteristic fields stay null for this connection.
                    return true;
                }

                // Example: properties 0x0C carry both PROPERTY_WRITE (0x08) and
                // PROPERTY_WRITE_NO_RESPONSE (0x04), so both flags are true and the write type is
                // set; properties 0x04 set only writeCommand and leave the write type unchanged.
                boolean writeRequest = false;
                boolean writeCommand = false;

                if (receivingChar != null) {
                    final int rxProperties = receivingChar.getProperties();
                    writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
                    writeCommand = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;

                    // Set the WRITE REQUEST type for the receiving characteristic if it has the PROPERTY_WRITE property.
                    if (writeRequest) {
                        receivingChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    }
                }
                // The connection is kept only if both characteristics exist and the receiving one
                // accepts at least one kind of write.
                return receivingChar != null && transmittingChar != null && (writeRequest || writeCommand);
            }

            @Override
            protected void onDeviceDisconnected() {
                isBootloaderModeDetected = false;
                receivingChar = null;
                transmittingChar = null;
            }

            @Override
            protected void onServicesInvalidated() {
                log.debug("onServicesInvalidated");
            }
        };
    }

    @Override
    public void log(int priority, @NonNull String message) {
        // INFO messages are dropped, ASSERT is logged as an error, and any priority not listed
        // falls back to debug.
        switch (priority) {
            case Log.VERBOSE:
                log.trace("BleManager library event:" + message);
                break;
            case Log.DEBUG:
                log.debug("BleManager library event:" + message);
                break;
            case Log.INFO:
                break;
            case Log.WARN:
                log.warn("BleManager library event:" + message);
                break;
            case Log.ERROR:
                log.error("BleManager library event:" + message);
                break;
            case Log.ASSERT:
                log.error("BleManager library event:" + message);
                break;
            default:
                log.debug("BleManager library event:" + message);
        }
    }
}
