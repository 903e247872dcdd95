/*
 * Handles an intercepted request and tells whether it accepts a WorkInfoStore.
 */
package unnamed;

public interface RequestInterceptor {

    InterceptResult intercept(InterceptedRequest interceptedRequest);

    boolean accepts(WorkInfoStore workInfoStore);
}
