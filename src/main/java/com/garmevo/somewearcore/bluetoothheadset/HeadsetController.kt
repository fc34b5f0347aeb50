package com.garmevo.somewearcore.bluetoothheadset

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Build
import android.os.Handler

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.LogModule

import java.io.IOException
import java.io.InputStream

/**
 * Controls the external headset. This class handles the bluetooth socket reading and forwards
 * the incoming bytes to the [handler]. The incoming serial strings include:
 *
 * +PTT=P means Push To Talk (PTT) is being pressed
 * +PTT=R means PTT is released
 */

internal class HeadsetController(private val handler: Handler) {

    /**
     * Codes the handler's callback switches on through msg.what.
     */
    companion object: Log() {
        const val MESSAGE_READ = 0
        const val MESSAGE_SOCKET_DISCONNECT = 1
        const val MESSAGE_SOCKET_ERROR = 2
    }


    /**
     * Listener thread that reads from the socket and posts the incoming data to the handler.
     */
    inner class ConnectedThread(private val bluetoothSocket: BluetoothSocket? = null) : Thread() {

        var socket: BluetoothSocket? = null
        var device: BluetoothDevice? = null

        private var socketWasJustClosed = false
        /**
         * Taken once at construction from the constructor socket, so it is null when no socket was
         * passed.
         */
        private val socketInputStream: InputStream? = bluetoothSocket?.inputStream
        /**
         * Each read fills at most 50 bytes, so longer input arrives split across several
         * MESSAGE_READ messages.
         */
        private val buffer = ByteArray(50)

        override fun run() {

            // The read loop reads from socket, which this block sets to the accepted L2CAP
            // connection when a device is set; otherwise, and below Android 10, it reads from the
            // constructor socket.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && device != null) {

                val btAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
                val serverSocket = btAdapter.listenUsingInsecureL2capChannel() ?: return

                val psm = serverSocket.psm
                LogModule.logger(ConnectedThread::class.java.simpleName ?: "").debug("serverSocket=$serverSocket, psm=$psm, device=$device")

                // Waits up to 3000 ms for the headset to connect to the listening channel.
                val socket = serverSocket.accept(3000)
                this.socket = socket
            }


            LogModule.logger(ConnectedThread::class.java.simpleName ?: "").debug("starting headset controller listener thread.")
            while (true) {

                /**grab anything in the buffer.. */
                val inputStream = socket?.inputStream ?: socketInputStream ?: break
                val bytesRead: Int = try {
                    inputStream.read(buffer)
                } catch (e: IOException) {

                    // After cancel() the close itself makes the read throw, so the error is
                    // neither logged nor reported a second time.
                    if (!socketWasJustClosed) {
                        LogModule.logger(ConnectedThread::class.java.simpleName ?: "").error("bluetooth socket IO error - disconnecting.", e)
                        cancel()
                    }

                    // Any IO error ends the loop and with it the thread.
                    break
                }

                /* copy over number of bytes read */
                val truncatedBuffer = buffer.take(bytesRead).toByteArray()

                // arg1 carries the byte count; arg2 is unused.
                val readMessage = handler.obtainMessage(MESSAGE_READ, bytesRead, -1, truncatedBuffer)
                LogModule.logger(ConnectedThread::class.java.simpleName ?: "").debug("incoming: message=${(readMessage.obj as ByteArray).contentToString()}")
                readMessage.sendToTarget()
            }
        }

        /* Closes the socket and notifies the handler */
        fun cancel() {
            LogModule.logger(ConnectedThread::class.java.simpleName ?: "").debug("cancelling inner connect thread")
            // Set before closing so the read loop treats the exception the close causes as
            // expected.
            socketWasJustClosed = true

            try {
                bluetoothSocket?.close()
                // Disconnect is reported only after a successful close; a failed close reports
                // MESSAGE_SOCKET_ERROR instead.
                val disconnectMessage = handler.obtainMessage(MESSAGE_SOCKET_DISCONNECT, -1, -1)
                disconnectMessage.sendToTarget()
            } catch (e: IOException) {
                LogModule.logger(ConnectedThread::class.java.simpleName ?: "").error("cancel: could not close the connect socket", e)
                val errorMessage = handler.obtainMessage(MESSAGE_SOCKET_ERROR, -1, -1)
                errorMessage.sendToTarget()
            }

        }
    }
}
