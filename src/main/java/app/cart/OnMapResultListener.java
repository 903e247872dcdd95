/*
 * Single-method callback interface that receives one raw, untyped map.
 */
package app.cart;

import java.util.Map;

public interface OnMapResultListener {
    void onMapResult(Map map);
}
