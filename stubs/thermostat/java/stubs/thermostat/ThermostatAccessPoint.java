/*
 * Stand-in for the thermostat's own Wi-Fi access point, which can't be had: the TCP service that
 * eu.mitara.kult.network.ThermostatConnector reaches at 10.10.10.1:5555 while the phone is joined
 * to the thermostat's own Wi-Fi network. A plain program on a loopback port; the system
 * properties kult.thermostatHost / kult.thermostatPort point the connector at it. Written from the
 * app's side of the exchange (AddThermActivity, AddThermSlidePageFragment, NetworkSettings,
 * Utility.checkSum/cleanMessage), it answers from the state it keeps: model, serial and name, the
 * Wi-Fi networks in sight, the home network settings written to it, and whether the configuration
 * procedure has ended.
 *
 * Frames both ways: 0x02, the text, its checksum (two lowercase hex digits of 2 + the sum of the
 * text's bytes, modulo 256), 0x05. A connection is greeted with the OK frame. The app's commands:
 *   24000000  device model      -> "25" "00" length(4 hex) model
 *   26000000  networks in sight -> "27" "00" length(4 hex) count(4 hex) ssid "||" ssid "||" ...
 *   10000000  network settings  -> "11" "00" length(4 hex) "0;0;ssid;pwd;dhcp;ip;mask;gw;autoDns;dns1;dns2"
 *   0a0500;02 length(4 hex) "0;0;ssid;pwd;dhcp;ip;mask;gw;autoDns;dns1;dns2"  write them -> OK
 *   13000000  serial number     -> "14" "00" length(4 hex) serial ";" name
 *   17000000  end configuration -> OK; afterwards every command gets the bare text "out of procedure"
 * OK is "01000000", KO (bad checksum, bad length, unknown command) is "00000000".
 *
 * Start: java stubs/thermostat/java/stubs/thermostat/ThermostatAccessPoint.java [--port N]
 *        (default port 5555, bound to 127.0.0.1)
 * In-process: ThermostatAccessPoint.start(port), port(), stop(), and the state read below.
 */
package stubs.thermostat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThermostatAccessPoint {
    private static final byte START = 0x02, END = 0x05;
    private static final String OK = "01000000", KO = "00000000";
    private static final String WRITE_NETWORK = "0a0500;02";

    private final ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();

    // the thermostat's state
    private String model = "TH01gc";
    private String serial = "TH0002";
    private String name = "Thermostat";
    private List<String> networksInSight = new ArrayList<>(Arrays.asList("HomeNet", "Neighbour", "HomeNet"));
    /** ssid, password, dhcp, ip, mask, gateway, autoDns, dns1, dns2: as a new thermostat has them. */
    private String[] network = {"", "", "0", "000.000.000.000", "255.255.255.000", "000.000.000.000", "0",
            "008.008.008.008", "000.000.000.000"};
    private boolean configured;

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = 5555;
        if (args.length == 2 && "--port".equals(args[0])) port = Integer.parseInt(args[1]);
        else if (args.length != 0) {
            System.err.println("usage: ThermostatAccessPoint [--port N]");
            System.exit(2);
        }
        ThermostatAccessPoint ap = start(port);
        System.out.println("thermostat access point stand-in listening on 127.0.0.1:" + ap.port());
        Thread.currentThread().join(); // serves until the program is stopped
    }

    public static ThermostatAccessPoint start(int port) throws IOException {
        return new ThermostatAccessPoint(port);
    }

    private ThermostatAccessPoint(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread accept = new Thread(this::acceptLoop, "thermostat-ap");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
            synchronized (clients) {
                for (Socket s : clients) s.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** The thermostat as it comes from the factory: its serial and name, the networks it sees. */
    public synchronized ThermostatAccessPoint thermostat(String serial, String name, String... networksInSight) {
        this.serial = serial;
        this.name = name;
        this.networksInSight = new ArrayList<>(Arrays.asList(networksInSight));
        return this;
    }

    /** The home network it was last given, as "ssid;password". */
    public synchronized String homeNetwork() {
        return network[0] + ";" + network[1];
    }

    /** Whether the app has ended the configuration procedure. */
    public synchronized boolean configured() {
        return configured;
    }

    // ---------------------------------------------------------------------------------- TCP

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                Thread t = new Thread(() -> serve(s), "thermostat-ap-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            send(out, frame(OK));
            ByteArrayOutputStream text = null;
            for (int b; (b = in.read()) >= 0; ) {
                if (b == START) {
                    text = new ByteArrayOutputStream();
                } else if (b == END && text != null) {
                    send(out, answer(new String(text.toByteArray(), StandardCharsets.UTF_8)));
                    text = null;
                } else if (text != null) {
                    text.write(b);
                }
            }
        } catch (IOException ignored) {
            // the app closed or dropped the connection
        } finally {
            synchronized (clients) {
                clients.remove(s);
            }
        }
    }

    private static void send(OutputStream out, byte[] bytes) throws IOException {
        out.write(bytes);
        out.flush();
    }

    /** The answer to one framed command (its text still carrying the checksum). */
    private synchronized byte[] answer(String received) {
        System.out.println("[thermostat-ap] <- " + received);
        if (configured) return "out of procedure".getBytes(StandardCharsets.UTF_8);
        if (received.length() < 2) return frame(KO);
        String command = received.substring(0, received.length() - 2);
        if (!checkSum(command).equals(received.substring(received.length() - 2))) return frame(KO);
        switch (command) {
            case "24000000":
                return frame(reply("25", model));
            case "26000000": {
                StringBuilder list = new StringBuilder(String.format("%04x", networksInSight.size()));
                for (String ssid : networksInSight) list.append(ssid).append("||");
                return frame(reply("27", list.toString()));
            }
            case "10000000":
                return frame(reply("11", "0;0;" + String.join(";", network)));
            case "13000000":
                return frame(reply("14", serial + ";" + name));
            case "17000000":
                configured = true;
                return frame(OK);
            default:
                return frame(command.startsWith(WRITE_NETWORK) && writeNetwork(command) ? OK : KO);
        }
    }

    /** "0a0500;02" length(4 hex) "0;0;" then the nine network fields. */
    private boolean writeNetwork(String command) {
        if (command.length() < WRITE_NETWORK.length() + 4) return false;
        String payload = command.substring(WRITE_NETWORK.length() + 4);
        int length;
        try {
            length = Integer.parseInt(command.substring(WRITE_NETWORK.length(), WRITE_NETWORK.length() + 4), 16);
        } catch (NumberFormatException e) {
            return false;
        }
        String[] f = payload.split(";", -1);
        if (length != payload.getBytes(StandardCharsets.UTF_8).length || f.length != 11 || f[2].isEmpty()) return false;
        network = Arrays.copyOfRange(f, 2, 11);
        System.out.println("[thermostat-ap] joins network " + network[0]);
        return true;
    }

    private static String reply(String code, String payload) {
        return code + "00" + String.format("%04x", payload.getBytes(StandardCharsets.UTF_8).length) + payload;
    }

    private static byte[] frame(String text) {
        byte[] body = (text + checkSum(text)).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[body.length + 2];
        out[0] = START;
        System.arraycopy(body, 0, out, 1, body.length);
        out[out.length - 1] = END;
        return out;
    }

    private static String checkSum(String text) {
        int sum = 2;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) sum += b; // bytes as the app adds them: signed
        String hex = Integer.toString(sum & 0xFF, 16);
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
