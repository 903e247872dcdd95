/*
 * Holds one JsReplyProxyBoundaryInterface, set once in the constructor and exposed through a final
 * field.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder {
    public final JsReplyProxyBoundaryInterface proxy;

    public JsReplyProxyHolder(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }
}
