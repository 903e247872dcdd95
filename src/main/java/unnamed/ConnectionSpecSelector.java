/*
 * Picks TLS connection specs for an SSLSocket from an ordered list and applies them, so each retry
 * starts after the spec used last. configureSecureSocket finds the next compatible spec and
 * records whether a later one could still serve as a fallback. It then narrows the socket's cipher
 * suites and protocol versions to those the spec allows and returns the chosen spec. Built the
 * other way, the class forwards log messages to an EventLogger together with its int and boolean
 * fields.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    /**
     * Holds a List of ConnectionSpec when built from a list, or an EventLogger when built with
     * one. configureSecureSocket casts it to List and the log methods cast it to EventLogger, so
     * an instance serves only the role its constructor set up.
     */
    public final Object connectionSpecs;
    public boolean isFallback;
    public boolean isFallbackPossible;
    /**
     * Index of the first spec the next configureSecureSocket call will consider; it moves past
     * each spec that is chosen.
     */
    public int nextModeIndex;

    public ConnectionSpecSelector(EventLogger eventLogger, int nextModeIndex, boolean isFallbackPossible, boolean isFallback) {
        this.connectionSpecs = eventLogger;
        this.nextModeIndex = nextModeIndex;
        this.isFallbackPossible = isFallbackPossible;
        this.isFallback = isFallback;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        boolean hasMoreModes;
        ConnectionSpec connectionSpec;
        NameComparator comparator;
        // With specs [A, B, C], nextModeIndex 0 and only B compatible, B is chosen and
        // nextModeIndex becomes 2.
        int start = this.nextModeIndex;
        List list = (List) this.connectionSpecs;
        int size = list.size();
        int index = start;
        while (true) {
            if (index >= size) {
                connectionSpec = null;
                break;
            }
            connectionSpec = (ConnectionSpec) list.get(index);
            if (connectionSpec.isCompatible(socket)) {
                this.nextModeIndex = index + 1;
                break;
            }
            index++;
        }
        if (connectionSpec != null) {
            // Check whether a later mode could still be tried as a fallback.
            int next = this.nextModeIndex;
            int total = list.size();
            while (true) {
                if (next >= total) {
                    hasMoreModes = false;
                    break;
                } else if (((ConnectionSpec) list.get(next)).isCompatible(socket)) {
                    hasMoreModes = true;
                    break;
                } else {
                    next++;
                }
            }
            // True only if some spec after the chosen one is compatible with this socket; in the
            // [A, B, C] example this depends on C alone.
            this.isFallbackPossible = hasMoreModes;
            boolean fallback = this.isFallback;
            String[] tlsVersions = connectionSpec.tlsVersions;
            String[] cipherSuites = connectionSpec.cipherSuites;
            // A spec without a cipher suite list accepts whatever the socket already enables.
            // Otherwise the socket's enabled suites are intersected with the spec's, matched by
            // name; protocol versions below are narrowed the same way.
            if (cipherSuites != null) {
                String[] enabledCipherSuites = socket.getEnabledCipherSuites();
                comparator = StringComparators.BY_NAME;
                cipherSuites = ConnectionUtil.intersect(enabledCipherSuites, cipherSuites, comparator);
            } else {
                cipherSuites = socket.getEnabledCipherSuites();
            }
            String[] specTlsVersions = tlsVersions;
            if (specTlsVersions != null) {
                String[] enabledProtocols = socket.getEnabledProtocols();
                tlsVersions = ConnectionUtil.intersect(enabledProtocols, specTlsVersions, ProtocolNames.COMPARATOR);
            } else {
                tlsVersions = socket.getEnabledProtocols();
            }
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            String fallbackScsv = "TLS_FALLBACK_SCSV";
            comparator = StringComparators.BY_NAME;
            byte[] emptyBytes = ConnectionUtil.EMPTY_BYTES;
            int length = supportedCipherSuites.length;
            int fallbackIndex = 0;
            while (true) {
                // Ends as -1 when the socket does not support TLS_FALLBACK_SCSV, and then no suite
                // is appended.
                if (fallbackIndex >= length) {
                    fallbackIndex = -1;
                    break;
                } else if (comparator.compare(supportedCipherSuites[fallbackIndex], fallbackScsv) == 0) {
                    break;
                } else {
                    fallbackIndex++;
                }
            }
            // On a fallback attempt, the supported TLS_FALLBACK_SCSV name is appended as the last
            // cipher suite.
            if (fallback && fallbackIndex != -1) {
                String fallbackSuite = supportedCipherSuites[fallbackIndex];
                String[] withFallback = (String[]) Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
                withFallback[withFallback.length - 1] = fallbackSuite;
                cipherSuites = withFallback;
            }
            // The builder starts from the chosen spec's settings and then swaps in the narrowed
            // lists. The built spec only configures the socket, while the unmodified chosen spec
            // is returned.
            ConnectionSpecBuilder builder = new ConnectionSpecBuilder(0);
            builder.isTls = connectionSpec.isTls;
            builder.cipherSuites = connectionSpec.cipherSuites;
            builder.tlsVersions = connectionSpec.tlsVersions;
            builder.supportsTlsExtensions = connectionSpec.supportsTlsExtensions;
            builder.setCipherSuites((String[]) Arrays.copyOf(cipherSuites, cipherSuites.length));
            builder.setTlsVersions((String[]) Arrays.copyOf(tlsVersions, tlsVersions.length));
            ConnectionSpec applied = builder.build();
            // Each list is written to the socket only when the built spec reports it as non-null.
            if (applied.tlsVersionList() != null) {
                socket.setEnabledProtocols(applied.tlsVersions);
            }
            if (applied.cipherSuiteList() != null) {
                socket.setEnabledCipherSuites(applied.cipherSuites);
            }
            return connectionSpec;
        }
        // Reached when no spec from nextModeIndex onward is compatible. The message carries the
        // fallback flag, the spec list and the protocols the socket enables.
        boolean fallback = this.isFallback;
        String modes = String.valueOf(this.connectionSpecs);
        String[] enabledProtocols = socket.getEnabledProtocols();
        String supported = Arrays.toString(enabledProtocols);
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + fallback + ", modes=" + modes + ", supported protocols=" + supported);
    }

    /**
     * Passes nextModeIndex, isFallbackPossible and isFallback as the logger's leading arguments
     * and leaves all three object slots null. The methods below fill one, two or three of those
     * slots.
     */
    public final void logMessage(String message) {
        ((EventLogger) this.connectionSpecs).log(this.nextModeIndex, this.isFallbackPossible, this.isFallback, message, null, null, null);
    }

    public final void logWithObject(Object first, String message) {
        ((EventLogger) this.connectionSpecs).log(this.nextModeIndex, this.isFallbackPossible, this.isFallback, message, first, null, null);
    }

    public final void logWithTwoObjects(Object first, Object second, String message) {
        ((EventLogger) this.connectionSpecs).log(this.nextModeIndex, this.isFallbackPossible, this.isFallback, message, first, second, null);
    }

    public final void logWithThreeObjects(String message, Object first, Object second, Object third) {
        ((EventLogger) this.connectionSpecs).log(this.nextModeIndex, this.isFallbackPossible, this.isFallback, message, first, second, third);
    }

    public ConnectionSpecSelector(List connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }
}
