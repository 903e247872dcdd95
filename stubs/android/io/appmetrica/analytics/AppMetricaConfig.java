// Stand-in for AppMetrica's configuration (the SDK is not served by the registry): it holds the
// values the app sets through its builder.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public final String apiKey;
    public final int sessionTimeout;
    public final boolean logs;

    AppMetricaConfig(String apiKey, int sessionTimeout, boolean logs) {
        this.apiKey = apiKey;
        this.sessionTimeout = sessionTimeout;
        this.logs = logs;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private int sessionTimeout;
        private boolean logs;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withSessionTimeout(int seconds) {
            sessionTimeout = seconds;
            return this;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey, sessionTimeout, logs);
        }
    }
}
