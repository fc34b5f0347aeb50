package com.garmevo.sw

import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import com.aldanex.wire.BatteryCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.HardwareFlavor
import com.aldanex.wire.HealthActivity
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelErrorCode
import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.QualityCommand
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.RegistrationRequest
import com.aldanex.wire.SerialNumberCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.garmevo.backend.BackendStore
import com.squareup.wire.Message
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device stand-in, a host part: an Aldanex hotspot as the app meets it. No device can be
 * connected here, so this plays one on the host's side of the app's own connect, registration,
 * command and parcel code. It keeps a device's state (identifiers, firmware, settings, tracking,
 * registration, battery, signal) and speaks the app's framing over whatever link carries it:
 * a frame is a command type byte, a big-endian 16-bit length and the Wire message, after two sync
 * bytes on a serial line. Each command the app writes is answered from that state, as a device
 * does, and each parcel goes out over its satellite channel to the backend stand-in.
 *
 * [plugIn] attaches it over USB (a CDC-ACM port with the vendor and product ids the app probes);
 * [node] is the radio-capable variant.
 */
class Hotspot(
    val imei: String = "300434063000015",
    serial: String = "HS-0042",
    firmwareVersion: String = "3.12.1",
    val hardwareFlavor: HardwareFlavor = HardwareFlavor.HardwareFlavorBase,
    val firmwareFlavor: FirmwareFlavor = FirmwareFlavor.FirmwareFlavorBase,
    val networkCoreVersion: String = "",
) {
    @Volatile var serial = serial
        private set
    @Volatile var firmwareVersion = firmwareVersion
        private set
    @Volatile var trackingOn = false
        private set
    /** Its settings when new or reset: a radio-capable one's radio is on the app's default channel (Americas 1, in the R2 band). */
    private val factory = if (hardwareFlavor == HardwareFlavor.HardwareFlavorBase) factorySettings else factorySettings.copy(
        low_speed_frequency_hz = SettingsCommand.RadioFrequenciesHz.DefaultLowSpeed.value,
        high_speed_frequency_hz = SettingsCommand.RadioFrequenciesHz.DefaultHighSpeed.value,
    )
    @Volatile var settings = factory
        private set
    /** Whom it is registered to: no one when new, or whom a test says it came registered to. */
    @Volatile var registration = RegistrationCommand()
    @Volatile var battery = 87
    @Volatile var quality = 5

    /** Its health peripheral (a strap it is connected to), reported on Start; while it is, the hotspot sends its readings ([reportHealth]). */
    @Volatile var peripheral: HeartRateSensor? = null

    /** The backend that its satellite channel reaches (the start's backend stand-in). */
    @Volatile var satellite: BackendStore? = null

    /** Parcels the app handed over to send, in the order they came, and those sent over satellite and radio. */
    val parcels = CopyOnWriteArrayList<Parcel>()
    val sent = CopyOnWriteArrayList<Parcel>()
    val radioSent = CopyOnWriteArrayList<Parcel>()
    private val sending = ConcurrentHashMap<Int, ScheduledFuture<*>>()

    /** Whether a link to the app is open. */
    val connected get() = link != null

    @Volatile private var link: ((ByteArray) -> Unit)? = null
    private var syncBytes = false
    private val received = ByteArrayOutputStream()

    /** The device's own processor: commands are handled one at a time, after the write returns. */
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "hotspot").apply { isDaemon = true } }
        .apply { scheduleWithFixedDelay(::checkMailbox, MAILBOX_MILLIS, MAILBOX_MILLIS, TimeUnit.MILLISECONDS) }
        .apply { scheduleWithFixedDelay(::reportHealth, HEALTH_MILLIS, HEALTH_MILLIS, TimeUnit.MILLISECONDS) }

    /** A link opens: what the hotspot says goes to [send], framed with sync bytes on a serial line (USB), without them over Bluetooth. */
    @Synchronized
    fun connect(send: (ByteArray) -> Unit, syncBytes: Boolean) {
        this.syncBytes = syncBytes
        received.reset()
        link = send
        // Over Bluetooth nothing asks: the hotspot announces itself as soon as the link opens.
        if (!syncBytes) worker.execute { handle(CommandType.CommandTypeStart.value, ByteArray(0)) }
    }

    @Synchronized
    fun disconnect() {
        link = null
    }

    /** Boots the firmware image a firmware update handed over; a placeholder image (src/main/res/raw) holds its version as text. */
    fun boot(image: ByteArray) {
        firmwareVersion = String(image, Charsets.US_ASCII).trim()
    }

    /** Bytes the app wrote over the link; each whole frame is handled in turn. */
    @Synchronized
    fun receive(bytes: ByteArray) {
        received.write(bytes)
        var data = received.toByteArray()
        while (true) {
            val start = if (syncBytes) data.indices.firstOrNull { data[it] == SYNC[0] && data.getOrNull(it + 1) == SYNC[1] }?.plus(2) ?: break else 0
            if (data.size < start + 3) break
            val length = (data[start + 1].toInt() and 0xff shl 8) + (data[start + 2].toInt() and 0xff)
            if (data.size < start + 3 + length) break
            val type = data[start].toInt()
            val body = data.copyOfRange(start + 3, start + 3 + length)
            worker.execute { handle(type, body) }
            data = data.copyOfRange(start + 3 + length, data.size)
        }
        received.reset()
        received.write(data)
    }

    private fun handle(type: Int, body: ByteArray) {
        when (CommandType.fromValue(type)) {
            CommandType.CommandTypeStart -> {
                send(CommandType.CommandTypeInfo, info())
                send(CommandType.CommandTypeSettings, settings)
                send(CommandType.CommandTypeBattery, BatteryCommand(battery))
                send(CommandType.CommandTypeQuality, QualityCommand(quality))
                peripheral?.let { send(CommandType.CommandTypePeripheral, it.asPeripheral()) }
            }
            CommandType.CommandTypeGetRegistration -> send(CommandType.CommandTypeRegistration, registration)
            CommandType.CommandTypeRegistration -> {
                val next = RegistrationCommand.ADAPTER.decode(body)
                val changed = next.identity_id != registration.identity_id || next.profile != registration.profile
                registration = next
                if (changed) send(CommandType.CommandTypeRegistrationUpdated, registration)
                // Then it asks the backend to register it to that account: a parcel the app carries over cell.
                val request = RegistrationRequest(next.user_account_id, imei, next.application_client_id, next.client_package_api_version)
                val pack = Package(type = Package.PackageType.RegistrationRequest, data_ = request.encodeByteString())
                worker.schedule({ send(CommandType.CommandTypeParcel, Parcel(package_ = pack, id = Random.nextInt())) }, SEND_MILLIS, TimeUnit.MILLISECONDS)
            }
            CommandType.CommandTypeSettings -> {
                settings = SettingsCommand.ADAPTER.decode(body)
                send(CommandType.CommandTypeSettings, settings)
            }
            CommandType.CommandTypeSerialNumber -> {
                serial = SerialNumberCommand.ADAPTER.decode(body).serial
                send(CommandType.CommandTypeInfo, info())
            }
            CommandType.CommandTypeTracking -> {
                trackingOn = TrackingCommand.ADAPTER.decode(body).is_enabled
                send(CommandType.CommandTypeInfo, info())
            }
            CommandType.CommandTypeFactoryReset -> {
                settings = factory
                registration = RegistrationCommand()
                trackingOn = false
                send(CommandType.CommandTypeInfo, info())
                send(CommandType.CommandTypeSettings, settings)
                send(CommandType.CommandTypeRegistrationUpdated, registration)
            }
            CommandType.CommandTypeParcel -> Parcel.ADAPTER.decode(body).let {
                // The app sent it another way, or gave up: a send not yet started is dropped.
                if (it.status == ParcelStatus.ParcelStatusDelivered || it.status == ParcelStatus.ParcelStatusCanceled) {
                    if (sending.remove(it.id)?.cancel(false) == true) send(CommandType.CommandTypeParcel, it.copy(status = ParcelStatus.ParcelStatusCanceled))
                } else {
                    queue(it)
                }
            }
            else -> Unit
        }
    }

    /**
     * A parcel from the app: queued, then sent in a satellite session, which also checks the
     * mailbox; each step is reported. One asked to go by radio only goes out on a radio-capable
     * hotspot's mesh radio at once; a hotspot without a radio can't send it.
     */
    private fun queue(parcel: Parcel) {
        parcels += parcel
        val requested = parcel.requested_channels
        if (requested != 0 && requested and (1 shl ParcelChannel.ParcelChannelSatellite.value) == 0) {
            val radio = parcel.copy(channel = ParcelChannel.ParcelChannelRadio)
            if (hardwareFlavor == HardwareFlavor.HardwareFlavorBase) {
                send(CommandType.CommandTypeParcel, radio.copy(status = ParcelStatus.ParcelStatusError, error_code = ParcelErrorCode.ParcelErrorCodeDisabled))
            } else {
                radioSent += parcel
                send(CommandType.CommandTypeParcel, radio.copy(status = ParcelStatus.ParcelStatusDelivered))
            }
            return
        }
        val satellite = parcel.copy(channel = ParcelChannel.ParcelChannelSatellite)
        send(CommandType.CommandTypeParcel, satellite.copy(status = ParcelStatus.ParcelStatusQueued))
        sending[parcel.id] = worker.schedule({
            if (sending.remove(parcel.id) != null) {
                send(CommandType.CommandTypeParcel, satellite.copy(status = ParcelStatus.ParcelStatusSending))
                parcel.package_?.let { this.satellite?.satelliteUplink(imei, it) }
                sent += parcel
                send(CommandType.CommandTypeParcel, satellite.copy(status = ParcelStatus.ParcelStatusDelivered))
                checkMailbox()
            }
        }, SEND_MILLIS, TimeUnit.MILLISECONDS)
    }

    /** What waits for it on the satellite network comes down and goes to the app as delivered parcels. */
    private fun checkMailbox() {
        if (!connected) return
        satellite?.satelliteDownlink(imei)?.forEach {
            send(CommandType.CommandTypeParcel, Parcel(
                package_ = it,
                status = ParcelStatus.ParcelStatusDelivered,
                timestamp = (System.currentTimeMillis() / 1000).toInt(),
                channel = ParcelChannel.ParcelChannelSatellite,
            ))
        }
    }

    /**
     * While its health peripheral is connected, its reading (the strap's pulse) goes out over
     * satellite as a HealthActivity package from the account it is registered to, and the app hears
     * it as a parcel from outside the phone (no parcel id), delivered.
     */
    private fun reportHealth() {
        val strap = peripheral ?: return
        if (!connected) return
        val now = (System.currentTimeMillis() / 1000).toInt()
        val reading = HealthActivity(heart_rate = strap.rate(), timestamp = now)
        val pack = Package(type = Package.PackageType.HealthActivity, data_ = reading.encodeByteString(), source_user_id = registration.user_account_id, timestamp = now)
        satellite?.satelliteUplink(imei, pack)
        send(CommandType.CommandTypeParcel, Parcel(package_ = pack, status = ParcelStatus.ParcelStatusDelivered, timestamp = now, channel = ParcelChannel.ParcelChannelSatellite))
    }

    /** What it tells of itself (the Info message). */
    fun info() = InfoCommand(
        firmwareVersion = firmwareVersion,
        imei = imei,
        trackingOn = trackingOn,
        serial = serial,
        battery = battery,
        hardware_flavor = hardwareFlavor,
        firmware_flavor = firmwareFlavor,
        network_core_version = networkCoreVersion,
    )

    @Synchronized
    private fun send(type: CommandType, message: Message<*, *>) {
        val body = message.encode()
        val frame = byteArrayOf(type.value.toByte(), (body.size shr 8).toByte(), body.size.toByte()) + body
        link?.invoke(if (syncBytes) SYNC + frame else frame)
    }

    // ── USB ──────────────────────────────────────────────────────────────────────────────────────

    private val toApp = LinkedBlockingDeque<ByteArray>()
    private var usbDevice: UsbDevice? = null

    /**
     * Plugs the hotspot into the phone over USB, as a user does: the host lists the device (the
     * user allows the app to use it) and announces it to the app.
     */
    fun plugIn(context: Context = RuntimeEnvironment.getApplication()): Hotspot {
        val data = UsbInterface(0, 0, "CDC data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0).apply {
            setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0), UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        }
        val configuration = UsbConfiguration(1, "CDC", 0, 50).apply { setInterfaces(arrayOf(data)) }
        val device = UsbDevice.Builder(
            "/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID, UsbConstants.USB_CLASS_COMM, 0, 0,
            "Aldanex", "Hotspot", "1.0", arrayOf(configuration), serial, false, false, false, false, false,
        ).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = serial
        })
        usbDevice = device
        plugged = this
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        context.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        return this
    }

    /** Unplugs it: the line goes dead and the host announces that the device left. */
    fun unplug(context: Context = RuntimeEnvironment.getApplication()) {
        val device = usbDevice ?: return
        usbDevice = null
        plugged = null
        disconnect()
        shadowOf(context.getSystemService(UsbManager::class.java)).removeUsbDevice(device)
        context.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
    }

    /**
     * The USB connection to a plugged-in hotspot. Robolectric's own shadow puts reads and writes in
     * one pipe; a serial line has two directions, told apart by the endpoint: what the app writes
     * to the OUT endpoint reaches the hotspot, and a read of the IN endpoint takes what it said.
     * Registered where the start's runner configures Robolectric.
     */
    @Implements(UsbDeviceConnection::class)
    class UsbConnectionShadow {
        private val hotspot = plugged

        @Implementation
        protected fun claimInterface(usbInterface: UsbInterface, force: Boolean): Boolean {
            val hotspot = hotspot ?: return false
            hotspot.toApp.clear()
            hotspot.connect({ hotspot.toApp.put(it) }, syncBytes = true)
            return true
        }

        @Implementation
        protected fun releaseInterface(usbInterface: UsbInterface): Boolean {
            hotspot?.disconnect()
            return true
        }

        @Implementation
        protected fun controlTransfer(requestType: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, length: Int, timeout: Int) =
            if (hotspot?.usbDevice == null) -1 else length

        @Implementation
        protected fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int) =
            bulkTransfer(endpoint, buffer, 0, length, timeout)

        @Implementation
        protected fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
            val hotspot = hotspot?.takeIf { it.usbDevice != null && it.connected } ?: return -1
            if (endpoint.direction == UsbConstants.USB_DIR_OUT) {
                hotspot.receive(buffer.copyOfRange(offset, offset + length))
                return length
            }
            val chunk = hotspot.toApp.poll(timeout.toLong(), TimeUnit.MILLISECONDS) ?: return 0
            if (chunk.size > length) hotspot.toApp.offerFirst(chunk.copyOfRange(length, chunk.size))
            chunk.copyInto(buffer, offset, 0, minOf(length, chunk.size))
            return minOf(length, chunk.size)
        }

        @Implementation
        protected fun close() {
            hotspot?.disconnect()
        }
    }

    companion object {
        private val SYNC = byteArrayOf(-96, -94)
        private const val SEND_MILLIS = 300L
        private const val MAILBOX_MILLIS = 2000L
        private const val HEALTH_MILLIS = 5000L

        /** The CDC-ACM product the app's USB link probes. */
        const val VENDOR_ID = 6421
        const val PRODUCT_ID = 341

        val factorySettings = SettingsCommand(trackingInterval = 600, gpsInterval = 600)

        /** The hotspot plugged in over USB, if any. */
        @Volatile var plugged: Hotspot? = null
            private set

        /** The radio-capable (Node) variant. */
        fun node(firmwareVersion: String = "3.12.1") =
            Hotspot(imei = "300434063000022", serial = "ND-0007", firmwareVersion = firmwareVersion, hardwareFlavor = HardwareFlavor.HardwareFlavorRadio, networkCoreVersion = "1.4.0")
    }
}
