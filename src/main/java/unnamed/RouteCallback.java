/*
 * Callback contract with a completion hook and a handler for a RouterResponse.
 */
package unnamed;

import com.huawei.location.router.RouterResponse;

public interface RouteCallback {
    void onComplete2();

    void onResponse(RouterResponse routerResponse);
}
