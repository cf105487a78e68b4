// Stand-in for a capture request's pending result (renamed scope.DeferredResult): a future completed later.
package scope;

import java.util.concurrent.CompletableFuture;

public class DeferredResult extends CompletableFuture<Object> {
}
