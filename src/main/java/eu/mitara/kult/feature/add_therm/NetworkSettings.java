/*
 * Holds network parameters taken from a string array and serialises them into one write command:
 * the command code, a fixed ";02" marker, a four-hex-digit byte length, then a semicolon-separated
 * payload. Empty address fields are replaced by fixed defaults, and non-empty ones are zero-padded
 * to three digits per octet by completeIpAddress.
 */
package eu.mitara.kult.feature.add_therm;

import eu.mitara.kult.utility.Utility;

import java.io.UnsupportedEncodingException;

public class NetworkSettings {
    private final String COMMAND_WRITE_NETWORK_SETTINGS = "0a0500";

    String networkSsid;
    String networkPassword;
    String isDhcp;
    String ipAddress;
    String subnetMask;
    String gateway;
    String autoDns;
    String dns1;
    String dns2;

    /**
     * Reads positions 2 to 10 only, so params needs at least 11 entries; positions 0 and 1 are
     * ignored here.
     */
    public NetworkSettings(String[] params) {
        networkSsid = params[2];
        networkPassword = params[3];
        isDhcp = params[4];
        ipAddress = params[5];
        subnetMask = params[6];
        gateway = params[7];
        autoDns = params[8];
        dns1 = params[9];
        dns2 = params[10];
    }

    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(COMMAND_WRITE_NETWORK_SETTINGS);
        result.append(";02");
        String networkSettings = String.format("0;0;%s;%s;%s;%s;%s;%s;%s;%s;%s",
                networkSsid, networkPassword, isDhcp, ipAddress.isEmpty() ? "000.000.000.000" : completeIpAddress(ipAddress),
                subnetMask.isEmpty() ? "255.255.255.000" : completeIpAddress(subnetMask), gateway.isEmpty() ? "000.000.000.000" : completeIpAddress(gateway), autoDns,
                dns1.isEmpty() ? "008.008.008.008" : completeIpAddress(dns1),
                dns2.isEmpty() ? "000.000.000.000" : completeIpAddress(dns2));
        byte[] valueByte = new byte[0];
        try {
            valueByte = Utility.toEncodedByteArray(networkSettings);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The length is the encoded byte count in hex; if encoding throws, valueByte stays empty
        // and the section becomes 0000. Padding keeps the last four characters, e.g. 45 bytes
        // gives "2d", then "00002d".substring(2) = "002d".
        String lengthSection = Integer.toString(valueByte.length, 16);
        lengthSection = ("0000" + lengthSection).substring(lengthSection.length());
        result.append(lengthSection);
        result.append(networkSettings);
        return result.toString();
    }

    private String completeIpAddress(String address) {
        String result = "";
        String[] splittedIdAddress = address.split("\\.");
        if (splittedIdAddress.length == 4) {
            for (int i = 0; i < splittedIdAddress.length; i++) {
                if (result.length() > 0)
                    result += ".";
                String block = splittedIdAddress[i];
                while (block.length() < 3)
                    block = "0"+block;
                result += block;
            }
        }
        return result;
    }
}
