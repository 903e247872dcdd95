/*
 * Receives asset load events: a compressed-asset notice and a coded result.
 */
package app.data;

import java.io.Serializable;

public interface LoadCallback {
    void onCompressed();

    void onResult(int code, Serializable payload);
}
