package eu.mitara.kult.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

import timber.log.Timber;

/**
 * TCP client for the thermostat at a fixed address (system properties may set another). Each
 * connect, read and write runs on a new thread and reports back through the listeners. In demo
 * mode no socket is opened and the listeners are called straight away.
 */
public class ThermostatConnector {

    /**
     * Cleared after a reconnect attempt and set again on the next call, so two readMessage calls
     * in a row never both start a connect.
     */
    private boolean tryToReconnect = true;
    /**
     * Bumped on every writeMessage call and reset to 0 only when a write completes.
     */
    private int writeAttempted = 0;

    // sends message received notifications
    @Nullable
    private OnMessageRW mMessageListener;
    @Nullable
    private OnStatusChanged mStatusChanged;

    // used to send messages
    @Nullable
    private DataOutputStream mBufferOut;
    // used to read messages from the server
    @Nullable
    private BufferedInputStream mBufferIn;
    private boolean demoTest;
    @Nullable
    private Socket socket;

    private static final String SERVER_IP = "10.10.10.1"; //server IP address
    private static final int SERVER_PORT = 5555;
    /**
     * Milliseconds: the connect gives up after 10 s, and a read throws after 15 s of silence.
     */
    private static final int CONNECTION_TIMEOUT = 10000;
    private static final int SOCKET_TIMEOUT = 15000;
    /**
     * Constructor of the class. OnMessageRW listens for the messages received from server
     */
    public ThermostatConnector(@Nullable OnMessageRW statusReceived, @Nullable OnStatusChanged statusChanged, boolean isDemoTest) {
        mMessageListener = statusReceived;
        mStatusChanged = statusChanged;
        this.demoTest = isDemoTest;
    }

    public void clearSocket(){
        socket = null;
    }

    /***
     * check if the socket is open
     */
    public boolean connected(){
        // Socket.isConnected() stays true after close, so this depends on closeSocket clearing the
        // field.
        return socket != null && socket.isConnected();
    }

    /**
     * open tcp Socket connection to Thermostat on the fixed address
     */
    public void openSocket(){
        if (demoTest){
            mStatusChanged.statusChanged(true);
            return;
        }
        Runnable connectTask = () -> {
            // Connects only when no socket exists; an old socket has to be cleared with
            // closeSocket or clearSocket first.
            if (socket == null){
                try {
                    // The system properties kult.thermostatHost / kult.thermostatPort, when set,
                    // point the connector at another address (a stand-in on loopback in tests).
                    InetAddress serverAddr = InetAddress.getByName(System.getProperty("kult.thermostatHost", SERVER_IP));
                    Timber.d("Connecting...");
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(serverAddr, Integer.getInteger("kult.thermostatPort", SERVER_PORT)), CONNECTION_TIMEOUT);
                    // Without a read timeout, a silent thermostat would block the read thread
                    // forever instead of throwing.
                    socket.setSoTimeout(SOCKET_TIMEOUT);
                    Timber.d("Connected: %s", socket.isConnected());
                    mStatusChanged.statusChanged(socket.isConnected());
                } catch (NullPointerException | IOException e) {
                    // Drop the half-built socket so connected() stays false and a later openSocket
                    // tries again.
                    socket = null;
                    mStatusChanged.statusChanged(false);
                }
            }
        };
        Thread connectThrd = new Thread(connectTask);
        connectThrd.start();
    }

    /**
     * close tcp Socket connection to Thermostat
     */
    public void closeSocket(){
        if (socket != null)
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
                socket = null;
            }
        // Cleared even when close throws, so connected() reports false afterwards.
        socket = null;
    }

    /**
     * read any message
     */
    public void readMessage(){
        Timber.d("Read message - connected: %s - tryToReconnect: %s",connected(), tryToReconnect );
        // A reconnect only happens when the previous call did not already attempt one.
        if (!connected() && tryToReconnect){
            tryToReconnect = false;
            if (demoTest)
                mMessageListener.messageReceived("");
            else
                openSocket();
        } else {
            tryToReconnect = true;
            if (demoTest)
                mMessageListener.messageReceived("");
            else {
                Runnable readTask = () -> {
                StringBuilder sBuilder = new StringBuilder();
                // Only one read per call, of at most 1024 bytes; a longer reply comes through on
                // later calls.
                byte[] data = new byte[1024];
                int bytesRead;
                Charset charset = Charset.forName("UTF-8");

                try {
                    mBufferIn = new BufferedInputStream(socket.getInputStream(), data.length);
                    bytesRead = mBufferIn.read(data);
                    // read returns -1 at end of stream; the socket is then closed and the listener
                    // receives an empty string.
                    if (bytesRead > 0)
                        sBuilder.append(new String(data, 0, bytesRead, charset));
                    else if (bytesRead < 0)
                        closeSocket();
                    mMessageListener.messageReceived(sBuilder.toString());
                } catch (NullPointerException | IOException e){
                    Timber.e(e, "Error read.");
                    // A timeout or reset drops the socket; tryToReconnect is already true here, so
                    // the next readMessage reconnects.
                    closeSocket();
                }
            };
            Thread readThrd = new Thread(readTask);
            readThrd.start();
            }
        }
    }

    /**
     * Method to send message to Thermostat
     */
    public void writeMessage(byte[] message, String messageForRetry) {
        Timber.d("Write Message: " + message);
        // The counter is checked before it is bumped, so calls made at values 0 to 10 go ahead and
        // the twelfth call without a success in between reports pairingFailed. Only a successful
        // write lowers the counter again.
        if (writeAttempted > 10) {
            mMessageListener.pairingFailed();
            return;
        }
        writeAttempted ++;
        if (demoTest){
            mMessageListener.messageWritten();
        } else {
            Runnable writeTask = () -> {
                try {
                    mBufferOut = new DataOutputStream(socket.getOutputStream());
                    mBufferOut.write(message);
                    mBufferOut.flush();
                    Timber.d("Message written");
                    mMessageListener.messageWritten();
                    writeAttempted = 0;
                } catch (NullPointerException | IOException e) {
                    Timber.e(e, "Error write");
                    // The String form goes back to the listener so it can resend it; the raw bytes
                    // are not returned.
                    mMessageListener.messageNotWritten(messageForRetry);
                }
            };
            Thread writeThrd = new Thread(writeTask);
            writeThrd.start();
        }
    }

    /**
     * Callback interface for messages received from Thermostat
     */
    public interface OnMessageRW {
        /**
         * Called when the thermostat sends new message
         * @param message the message from server
         */
        void messageReceived(@NonNull String message);

        /**
         * Called when the message couldn't be written
         * @param messageForRetry message to write again
         */
        void messageNotWritten(@NonNull String messageForRetry);

        /**
         * Called when message is sent
         */
        void messageWritten();

        /**
         * called when the pairing of the thermostat failed
         */
        void pairingFailed();
    }

    public interface OnStatusChanged{
        /**
         * Called when the connection status is changed
         * @param connected is online
         */
        void statusChanged(boolean connected);
    }
}
