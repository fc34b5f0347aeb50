/*
 * Connects to a headset over an RFCOMM socket and turns its serial button strings into RxJava
 * events. Calling run(), usually through start(), blocks on connect(), then publishes Connected to
 * status. It then hands the socket to a HeadsetController.ConnectedThread whose messages reach a
 * main-looper Handler. That Handler decodes read chunks into events and maps disconnect or error
 * messages to status. cancel() may come from another thread and closes either the reader thread's
 * socket or the socket still connecting.
 */
package com.garmevo.somewearcore.bluetoothheadset

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.LogModule

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.IOException

/**
 * PTT Controller.  Connects to a headset device and reports its button events.
 */
internal class PTTControllerSocketThread(val device: BluetoothDevice) : Thread() {

    companion object: Log()

    /**
     * Stays null until connect() succeeds, so cancel() can tell whether a reader thread owns the
     * socket.
     */
    private var connectThread : HeadsetController.ConnectedThread? = null

    /**
     * The socket being connected, set before connect() so cancel() can close it.
     */
    @Volatile
    private var pendingSocket: BluetoothSocket? = null

    /**
     * react to button press events..
     */
    val events = PublishSubject.create<PushToTalkControllerEvent>()

    /**
     * Status
     */
    val status = BehaviorSubject.create<PTTControllerStatus>()

    /**
     * Button Press / Release strings
     */
    private val pushString = "+PTT=P"
    /**
     * Each is compared with a whole decoded read chunk, not searched for inside it.
     */
    private val releaseString = "+PTT=R"

    /**
     * Create the rfcomm socket on channel 1 via reflection.
     */
    private val bluetoothSocket: BluetoothSocket by lazy {
        // Invokes the hidden createRfcommSocket(int) method with channel 1; created on first
        // access, so run() and the catch block share one socket.
        device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType).invoke(device, 1) as BluetoothSocket
    }

    override fun run() {
        try {
            // Published before the blocking connect() so cancel() can close it and abort that
            // call.
            pendingSocket = bluetoothSocket
            LogModule.logger(PTTControllerSocketThread::class.java.simpleName).debug("connecting to bluetooth socket; socket=$bluetoothSocket, thread=${Thread.currentThread()}")
            bluetoothSocket.connect()
            LogModule.logger(PTTControllerSocketThread::class.java.simpleName).debug("successfully connected to bluetooth socket, socket=$bluetoothSocket")
            status.onNext(PTTControllerStatus.Connected)


            /**
             * When we get data read events from the bluetooth socket..
             */
            val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
                when(msg.what) {
                    // Runs on the main thread, since the Handler is bound to the main looper.
                    HeadsetController.MESSAGE_READ -> handleReadMessage(msg)
                    HeadsetController.MESSAGE_SOCKET_DISCONNECT -> status.onNext(PTTControllerStatus.Disconnected)
                    HeadsetController.MESSAGE_SOCKET_ERROR -> status.onNext(PTTControllerStatus.Error)
                }

                // Returning true marks every message as handled, including unknown codes.
                true
            })


            // No device is set on the reader, so it skips its L2CAP block and reads from this
            // RFCOMM socket.
            connectThread = HeadsetController(handler).ConnectedThread(bluetoothSocket)
            connectThread?.start()

        } catch (e: Exception) {
            LogModule.logger(PTTControllerSocketThread::class.java.simpleName).warn("bluetooth socket connection attempt failed, could not connect to socket; socket=$pendingSocket.", e)
            try {
                pendingSocket?.close()
            } catch (closeError: IOException) {
                LogModule.logger(PTTControllerSocketThread::class.java.simpleName).error("could not close the client socket", closeError)
            }
            status.onNext(PTTControllerStatus.Error)
        }
    }

    /** Will cancel an in-progress connection, and close the socket  */
    fun cancel() {
        try {
            LogModule.logger(PTTControllerSocketThread::class.java.simpleName).debug("cancelling socket connection")
            connectThread?.cancel()
            connectThread?.interrupt()
            // Without a reader thread, connect() may still be blocking, and closing the socket
            // makes it throw into run()'s catch.
            if (connectThread == null) pendingSocket?.close()
            status.onNext(PTTControllerStatus.Disconnected)
        } catch (e: IOException) {
            LogModule.logger(PTTControllerSocketThread::class.java.simpleName).error("could not close the client socket", e)
            status.onNext(PTTControllerStatus.Error)
        }
    }

    /**
     * React to read event.
     */
    private fun handleReadMessage(msg: Message) {
        // A chunk holding both strings, or only part of one, falls to UnrecognizedEvent.
        val message = String(msg.obj as ByteArray)
        LogModule.logger(PTTControllerSocketThread::class.java.simpleName).debug("message received message=$message")

        when (message) {
            pushString -> events.onNext(PushToTalkControllerEvent.PushToTalkDidStart)
            releaseString -> events.onNext(PushToTalkControllerEvent.PushToTalkDidEnd)
            else -> events.onNext(PushToTalkControllerEvent.UnrecognizedEvent)
        }
    }
}
